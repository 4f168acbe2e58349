package com.evrorex.tp005.buy;

import android.app.Activity;

/**
 * Declares a screen whose class adds nothing to the platform Activity.
 */
public class BuyShow extends Activity {
}

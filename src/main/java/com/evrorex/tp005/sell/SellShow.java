package com.evrorex.tp005.sell;

import android.app.Activity;

/**
 * Declares a screen whose class adds nothing to the platform Activity.
 */
public class SellShow extends Activity {
}

package com.evrorex.tp005.Personal_Center.order;

import android.app.Activity;

/**
 * Declares a screen whose class adds nothing to the platform Activity.
 */
public class MyOrder extends Activity {
}

package com.evrorex.tp005.Personal_Center.promotion;

import android.app.Activity;

/**
 * Declares a screen whose class adds nothing to the platform Activity.
 */
public class MyPromotion extends Activity {
}

package com.evrorex.tp005.Personal_Center.publish;

import android.app.Activity;

/**
 * Declares a screen whose class adds nothing to the platform Activity.
 */
public class MyPublish extends Activity {
}

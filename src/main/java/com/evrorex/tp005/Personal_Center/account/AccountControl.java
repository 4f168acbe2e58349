package com.evrorex.tp005.Personal_Center.account;

import android.app.Activity;

/**
 * Declares a screen whose class adds nothing to the platform Activity.
 */
public class AccountControl extends Activity {
}

/*
 * Declares an Activity subclass whose empty body adds nothing to Activity.
 */
package com.evrorex.tp005.mall;

import android.app.Activity;

public class MallShow extends Activity {
}

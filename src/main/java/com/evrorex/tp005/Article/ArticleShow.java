package com.evrorex.tp005.Article;

import android.app.Activity;

/**
 * Declares a screen whose class adds nothing to the platform Activity.
 */
public class ArticleShow extends Activity {
}

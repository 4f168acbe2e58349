/*
 * Fills the start screen with the view of a newly built Index page.
 */
package com.evrorex.tp005.index;

import com.evrorex.tp005.base.BaseActivity;
import com.evrorex.tp005.pager.Index;

/**
 * The app's start: shows the home page.
 */
public class MainActivity extends BaseActivity {

	@Override
	protected void setContentView() {
		setContentView(new Index(this).getRootView());
	}
}

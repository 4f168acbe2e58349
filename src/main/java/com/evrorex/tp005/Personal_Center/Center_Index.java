/*
 * Builds the personal centre from an Index11 page. It asks that page to reload with position 0
 * every time the activity resumes, including the first start.
 */
package com.evrorex.tp005.Personal_Center;

import com.evrorex.tp005.base.BaseActivity;
import com.evrorex.tp005.pager.Index11;

/**
 * Shows the personal centre, and loads the member's figures each time it comes back, as after
 * Login.
 */
public class Center_Index extends BaseActivity {
	private Index11 index11;

	@Override
	protected void setContentView() {
		index11 = new Index11(this);
		setContentView(index11.getRootView());
	}

	@Override
	protected void onResume() {
		super.onResume();
		index11.inData(0);
	}
}

/*
 * Lays out every item of a ListAdapter side by side all at once, with no recycling and no
 * scrolling of its own.
 */
package com.evrorex.tp005.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A row of the views that its adapter makes, one for each item.
 */
public class HorizontalListView extends LinearLayout {

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public void setAdapter(ListAdapter adapter) {
		// Clearing first lets setAdapter be called again without doubling the row.
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			addView(adapter.getView(i, null, this));
		}
	}
}

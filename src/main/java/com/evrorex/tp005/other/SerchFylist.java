/*
 * Reads the keyword field when the search button is pressed and starts a new SearchResult screen
 * with it. An empty field is passed on as an empty string.
 */
package com.evrorex.tp005.other;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evrorex.tp005.base.BaseActivity;
import com.evrorex34099yuneb.templte.R;

/**
 * The search page: opens SearchResult with the keyword as its "key".
 */
public class SerchFylist extends BaseActivity {
	private EditText et_keyword;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_serch_fylist);
	}

	@Override
	protected void initView() {
		et_keyword = (EditText) findViewById(R.id.et_keyword);
	}

	@Override
	protected void setOnClickListener() {
		findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(context, SearchResult.class);
				// Trimmed, so leading and trailing spaces never reach the search.
				intent.putExtra("key", et_keyword.getText().toString().trim());
				startActivity(intent);
			}
		});
	}
}

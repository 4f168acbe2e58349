/*
 * Sends the trimmed user name and the password as a login action through setRequst, tagged
 * "login". The answer is parsed as JSON: status "1" stores the appauthid and closes the screen,
 * and any other status shows the server's msg.
 */
package com.evrorex.tp005.other;

import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evrorex.tp005.base.BaseActivity;
import com.evrorex.tp005.utils.SharedPrefUtil;
import com.evrorex34099yuneb.templte.R;
import com.loopj.android.http.RequestParams;

/**
 * Logs in with a user name and password. The answer's appauthid is kept under "appauthid" in the
 * "dianzan" prefs, where every screen reads it; a refusal toasts the server's message.
 */
public class Login extends BaseActivity {
	private EditText username;
	private EditText password;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_login);
	}

	@Override
	protected void initView() {
		username = (EditText) findViewById(R.id.username);
		password = (EditText) findViewById(R.id.password);
	}

	@Override
	protected void setOnClickListener() {
		findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				RequestParams params = new RequestParams();
				params.put("act", "login");
				params.put("username", username.getText().toString().trim());
				// The password is sent exactly as typed, without trimming, so spaces in it count.
				params.put("password", password.getText().toString());
				setRequst(params, "login");
			}
		});
	}

	@Override
	protected void onfinish(String content, String threadName) {
		JSONObject object = JSON.parseObject(content);
		if ("1".equals(object.getString("status"))) {
			SharedPrefUtil prefUtil = new SharedPrefUtil(context, "dianzan");
			prefUtil.putString("appauthid", object.getString("appauthid"));
			prefUtil.commit();
			// Closes only after the synchronous commit, so a screen resuming next already reads
			// the new appauthid.
			finish();
		} else {
			alertToast(object.getString("msg"));
		}
	}
}

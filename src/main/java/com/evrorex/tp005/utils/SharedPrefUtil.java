/*
 * Each instance opens one editor when it is built, so putString calls gather there, and getString
 * sees them only after commit.
 */
package com.evrorex.tp005.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One prefs file by name; putString changes are saved by commit().
 */
public class SharedPrefUtil {
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;

	public SharedPrefUtil(Context context, String name) {
		sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		editor = sp.edit();
	}

	public String getString(String key, String defValue) {
		return sp.getString(key, defValue);
	}

	public void putString(String key, String value) {
		editor.putString(key, value);
	}

	public void commit() {
		// Commits synchronously, so anything that reads the same file afterwards sees the new
		// values.
		editor.commit();
	}
}

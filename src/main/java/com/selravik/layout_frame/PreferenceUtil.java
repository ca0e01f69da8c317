/*
 * Reads and writes ints in one private preferences file named after the package. A key that has
 * never been written reads as defValue.
 */
package com.selravik.layout_frame;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Integer values kept in the app's shared preferences.
 */
public class PreferenceUtil {
	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}

	public static int getValue(Context context, String key, int defValue) {
		return prefs(context).getInt(key, defValue);
	}

	public static void setValue(Context context, String key, int value) {
		// apply updates the in-memory values at once and writes them to disk asynchronously,
		// returning no result.
		prefs(context).edit().putInt(key, value).apply();
	}
}

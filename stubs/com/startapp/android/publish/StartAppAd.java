package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the StartApp interstitial. No ad is fetched or shown: showAd only logs a line,
 * so that the app's rule for when to show one can be seen.
 */
public class StartAppAd {
	public static final String TAG = "StartAppAd";

	public StartAppAd(Context context) {
	}

	public void loadAd() {
		Log.i(TAG, "stand-in interstitial loaded");
	}

	public boolean showAd() {
		Log.i(TAG, "stand-in interstitial shown");
		return true;
	}
}

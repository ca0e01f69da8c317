package com.facebook.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the Facebook Audience Network banner: an empty view. No ad is requested or shown.
 */
public class AdView extends View {
	private final String placementId;

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
		this.placementId = placementId;
	}

	public void loadAd() {
		Log.i("AdView", "stand-in banner, no ad loaded for " + placementId);
	}
}

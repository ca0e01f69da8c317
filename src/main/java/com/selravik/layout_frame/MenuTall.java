package com.selravik.layout_frame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.startapp.android.publish.StartAppAd;

/**
 * Main menu and launcher. It records the display width for the frame grid and creates the
 * interstitial that LayoutFrame shows. Start opens the frame grid, More the app list.
 */
public class MenuTall extends Activity implements View.OnClickListener {
	public static int CAMERA_WIDTH;
	public static StartAppAd startAppAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_tall);
		CAMERA_WIDTH = getWindowManager().getDefaultDisplay().getWidth();
		startAppAd = new StartAppAd(this);
		startAppAd.loadAd();
		findViewById(R.id.bt1).setOnClickListener(this);
		findViewById(R.id.bt2).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt1:
			startActivity(new Intent(this, ChoiceFrameActivityStyle.class));
			break;
		case R.id.bt2:
			startActivity(new Intent(this, MoreApp.class));
			break;
		default:
			break;
		}
	}
}

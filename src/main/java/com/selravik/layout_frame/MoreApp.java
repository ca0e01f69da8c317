/*
 * Shows a grid of other apps with their names and icons, and opens an app's store page in a viewer
 * when its cell is tapped. onCreate fills three parallel arrays and hands them to CustomAdapter
 * for the grid. The click listener reuses the tapped position to pick the web address. The close
 * button and the back key both end the activity.
 */
package com.selravik.layout_frame;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;

import java.util.ArrayList;

public class MoreApp extends Activity implements View.OnClickListener {

	ArrayList<WorldPopulation> arraylist = new ArrayList<WorldPopulation>();

	GridView gv;

	String[] appName;
	int[] appIcon;
	String[] appAddress;
	ListViewAdapter adapter;
	int selFlag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_app);

		ImageButton closeBtn = (ImageButton) findViewById(R.id.closeBtn);
		closeBtn.setOnClickListener(this);
		// appName, appIcon and appAddress are parallel: entry i of each describes the same app.
		// All three must keep the same order and length (14 entries now) when an app is added or
		// removed.
		appName = new String[] { "Magazine Cover Maker", "Troll Faces",
				"PiP Photo Collage", "Dinos Kid Photos",
				"Traditional Dress Montage", "Find Number",
				"Kid Photo Frames", "Fun Face Changer", "Lovely Frame",
				"Creative Collage", "Blur PIP Collage", "Text On Photo Design",
				"Beautiful Tattoo Maker", "Draw and Paint" };

		appIcon = new int[] { R.drawable.maga, R.drawable.troll, R.drawable.blurred,
				R.drawable.dinos_kid_photo,
				R.drawable.traditional_dress_montage, R.drawable.findnum,
				R.drawable.kid_photo_frames, R.drawable.fun_face_changer, R.drawable.lovely,
				R.drawable.createcollage, R.drawable.blur_pip, R.drawable.textonphoto,
				R.drawable.tatto, R.drawable.paint };

		appAddress = new String[] {
				"https://play.google.com/store/apps/details?id=com.selravik.magazine_cover_maker",
				"https://play.google.com/store/apps/details?id=com.selravik.troll_face_maker",
				"https://play.google.com/store/apps/details?id=com.selravik.blurredphotocollage",
				"https://play.google.com/store/apps/details?id=com.joystudio.dinosaur_for_kid",
				"https://play.google.com/store/apps/details?id=com.joystudio.beautiful_traditional_dress",
				"https://play.google.com/store/apps/details?id=com.benstudio.numberfinding",
				"https://play.google.com/store/apps/details?id=com.selravik.kid_frames",
				"https://play.google.com/store/apps/details?id=com.joystudio.face_change",
				"https://play.google.com/store/apps/details?id=com.selravik.lovelyframe",
				"https://play.google.com/store/apps/details?id=com.selravik.photo_collage_frame",
				"https://play.google.com/store/apps/details?id=com.selravik.pip_effect_collage",
				"https://play.google.com/store/apps/details?id=com.selravik.text_on_photo",
				"https://play.google.com/store/apps/details?id=com.selravik.tattoo_maker",
				"https://play.google.com/store/apps/details?id=com.selravik.paint_for_kids" };
		gv = (GridView) findViewById(R.id.gridView1);

		// CustomAdapter receives all three arrays, so the grid's positions follow their shared
		// index.
		gv.setAdapter(new CustomAdapter(this, appName, appIcon, appAddress));
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			// open the store page of the clicked app
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// The grid position indexes appAddress directly, so a shown cell with no matching
				// address would throw ArrayIndexOutOfBoundsException.
				intent.setData(Uri.parse(appAddress[position]));
				// ACTION_VIEW with a web URI lets the system choose a browser or store app to
				// handle it. If no activity can handle it, startActivity throws
				// ActivityNotFoundException.
				startActivity(intent);

			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the close button is registered with this listener, and it ends the activity without
		// setting a result.
		case R.id.closeBtn:
			finish();
			break;
		default:
			break;

		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

}

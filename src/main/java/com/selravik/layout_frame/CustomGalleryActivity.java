/*
 * Lists every image path the MediaStore query returns and lets the user pick from them. The
 * intent's action sets single or multiple mode once, in onCreate, and that flag drives both the
 * click listener and whether the OK bar shows. In single mode a tap finishes the activity at once
 * with one path. In multiple mode taps toggle the check state held in GalleryAdapter, and OK
 * returns the checked paths in list order.
 */
package com.selravik.layout_frame;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * Gallery picker for the device's images. Started with Action.ACTION_PICK, a tap returns the
 * image's path as "single_path"; with Action.ACTION_MULTIPLE_PICK, taps check images and OK
 * returns the checked paths as "all_path".
 */
public class CustomGalleryActivity extends Activity {
	private GalleryAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery);
		// Any other action, and also no action at all, gives single-pick mode.
		final boolean multiple = Action.ACTION_MULTIPLE_PICK.equals(getIntent().getAction());

		adapter = new GalleryAdapter(this, multiple);
		adapter.addAll(getGalleryPhotos());
		GridView gridGallery = (GridView) findViewById(R.id.gridGallery);
		gridGallery.setAdapter(adapter);
		gridGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (multiple) {
					adapter.changeSelection(position);
				} else {
					setResult(RESULT_OK, new Intent().putExtra("single_path", adapter.getItem(position).sdcardPath));
					finish();
				}
			}
		});
		// This is decided once, after loading. An empty result, which includes a null cursor,
		// shows the no-media image.
		findViewById(R.id.imgNoMedia).setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);

		findViewById(R.id.llBottomContainer).setVisibility(multiple ? View.VISIBLE : View.GONE);
		findViewById(R.id.btnGalleryOk).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ArrayList<String> selected = new ArrayList<String>();
				// getSelected walks the adapter's list, so paths come out in grid order, not in
				// tap order. With nothing checked the extra is an empty array, still sent with
				// RESULT_OK.
				for (CustomGallery item : adapter.getSelected()) {
					selected.add(item.sdcardPath);
				}
				setResult(RESULT_OK, new Intent().putExtra("all_path", selected.toArray(new String[0])));
				finish();
			}
		});
	}

	/** The image files that the MediaStore knows, in its order; none when it gives no cursor. */
	private ArrayList<CustomGallery> getGalleryPhotos() {
		ArrayList<CustomGallery> photos = new ArrayList<CustomGallery>();
		String[] columns = { MediaStore.Images.Media.DATA };
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null);
		// The query can return null; the list then stays empty and the no-media image shows.
		if (cursor == null) return photos;
		try {
			int data = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			while (cursor.moveToNext()) {
				CustomGallery item = new CustomGallery();
				item.sdcardPath = cursor.getString(data);
				photos.add(item);
			}
		} finally {
			// The cursor is closed even when reading a row throws.
			cursor.close();
		}
		return photos;
	}
}

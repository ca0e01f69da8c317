/*
 * Runs the picker the way the editor's Add and Replace tools reach it. A provider registered under
 * the media authority serves the image rows. pickerFor presses a tool, resolves the intent the
 * editor asked for and builds the activity it names. answer hands the picker's finished result
 * back to the editor. Device image i is a (300 + 100·i)x200 quadrant PNG, so the width of a slot's
 * bitmap shows which file landed there.
 */
package com.selravik.layout_frame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The gallery picker answering the editor's Add and Replace. */
@RunWith(RobolectricTestRunner.class)
public class GalleryPickerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The device's MediaStore as the picker reads it: _data rows, or no cursor when images is null. */
	public static class Media extends ContentProvider {
		/**
		 * Static so that deviceImages can set the rows before the provider is created. null makes
		 * query return no cursor at all.
		 */
		static List<String> images = new ArrayList<String>();

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			if (images == null) return null;
			// The _ID column is sent alongside DATA. The picker looks DATA up by name, so the
			// column order does not matter.
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID });
			for (int i = 0; i < images.size(); i++) cursor.addRow(new Object[] { images.get(i), i });
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private String[] deviceImages(int n) throws Exception {
		Media.images = new ArrayList<String>();
		// Widths 300, 400, 500 and so on, so image 2, for example, is 500 wide.
		for (int i = 0; i < n; i++) Media.images.add(Editor.photo(tmp.getRoot(), i + ".png", 300 + 100 * i, 200));
		// Registers the provider under the media authority, where MediaStore image URIs point.
		Robolectric.setupContentProvider(Media.class, "media");
		return Media.images.toArray(new String[0]);
	}

	/** the editor's tool, then the activity its intent resolves to, started with that intent */
	private static CustomGalleryActivity pickerFor(LayoutFrame editor, int tool) throws Exception {
		editor.findViewById(tool).performClick();
		// Peeking leaves the request pending, so answer can consume it afterwards.
		Intent pick = shadowOf(editor).peekNextStartedActivityForResult().intent;
		ResolveInfo info = editor.getPackageManager().resolveActivity(pick, 0);
		// Fails when the intent resolves to another activity, so the test covers intent resolution
		// and not only the class.
		assertEquals(CustomGalleryActivity.class.getName(), info.activityInfo.name);
		// Starts the resolved class with the editor's own action and extras, as the system would.
		return (CustomGalleryActivity) Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class),
				new Intent(pick).setClassName(editor, info.activityInfo.name)).setup().get();
	}

	private static void answer(LayoutFrame editor, CustomGalleryActivity picker) {
		ShadowActivity result = shadowOf(picker);
		// The picker must have called finish. Its result code and intent are then delivered to the
		// editor as the result of its pending request.
		assertTrue(picker.isFinishing());
		ShadowActivity.IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
		shadowOf(editor).receiveResult(asked.intent, result.getResultCode(), result.getResultIntent());
		Editor.idle();
	}

	@Test
	public void addChecksTwoImagesAndOkFillsTwoSlots() throws Exception {
		String[] paths = deviceImages(3);
		LayoutFrame editor = Editor.open(3).get();
		CustomGalleryActivity picker = pickerFor(editor, R.id.add_image);
		GridView grid = (GridView) picker.findViewById(R.id.gridGallery);
		// Three device images give three cells. The OK bar shows because Add asks for multiple
		// pick.
		assertEquals(3, grid.getAdapter().getCount());
		assertEquals(View.VISIBLE, picker.findViewById(R.id.llBottomContainer).getVisibility());
		// Checks images 0 and 2. OK must return their paths in grid order.
		grid.performItemClick(null, 0, 0);
		grid.performItemClick(null, 2, 2);
		View cell = grid.getAdapter().getView(2, null, grid);
		assertEquals(View.VISIBLE, cell.findViewById(R.id.imgQueueMultiSelected).getVisibility());
		assertTrue(((ImageView) cell.findViewById(R.id.imgQueue)).getDrawable() != null);
		picker.findViewById(R.id.btnGalleryOk).performClick();

		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertArrayEquals(new String[] { paths[0], paths[2] }, shadowOf(picker).getResultIntent().getStringArrayExtra("all_path"));
		answer(editor, picker);
		// Slots are filled in order: pic0 gets image 0 (300 wide) and pic1 gets image 2 (500
		// wide).
		assertEquals(300, Editor.bitmapOf(editor.findViewById(R.id.pic0)).getWidth());
		assertEquals(500, Editor.bitmapOf(editor.findViewById(R.id.pic1)).getWidth());
	}

	@Test
	public void replaceTapsOneImageAndItGoesIntoTheSelectedSlot() throws Exception {
		String[] paths = deviceImages(2);
		LayoutFrame editor = Editor.open(1).get();
		Editor.addPhotos(editor, paths[0], paths[0]);
		// Two photos fill pic0 and pic1. The long press makes pic1 the target of Replace.
		Editor.longPress(editor.findViewById(R.id.pic1));
		CustomGalleryActivity picker = pickerFor(editor, R.id.replaceImage);
		// Replace asks for single pick, so there is no OK bar and a tap answers at once.
		assertEquals(View.GONE, picker.findViewById(R.id.llBottomContainer).getVisibility());
		((GridView) picker.findViewById(R.id.gridGallery)).performItemClick(null, 1, 1);

		assertEquals(paths[1], shadowOf(picker).getResultIntent().getStringExtra("single_path"));
		answer(editor, picker);
		// pic1 now holds image 1 (400 wide), and pic0 keeps image 0.
		assertEquals(400, Editor.bitmapOf(editor.findViewById(R.id.pic1)).getWidth());
		assertEquals(300, Editor.bitmapOf(editor.findViewById(R.id.pic0)).getWidth());
	}

	@Test
	public void okWithNothingCheckedChangesNoSlotAndNoImagesShowsNoMedia() throws Exception {
		deviceImages(1);
		LayoutFrame editor = Editor.open(1).get();
		Bitmap before = Editor.bitmapOf(editor.findViewById(R.id.pic0));
		CustomGalleryActivity picker = pickerFor(editor, R.id.add_image);
		assertEquals(View.GONE, picker.findViewById(R.id.imgNoMedia).getVisibility());
		picker.findViewById(R.id.btnGalleryOk).performClick();
		// With nothing checked the picker still returns RESULT_OK, with an empty array. The slot's
		// default bitmap must come back unchanged.
		assertEquals(0, shadowOf(picker).getResultIntent().getStringArrayExtra("all_path").length);
		answer(editor, picker);
		assertTrue(before.sameAs(Editor.bitmapOf(editor.findViewById(R.id.pic0))));

		// Zero rows, and then no cursor at all, must each show the no-media image.
		deviceImages(0);
		assertEquals(View.VISIBLE, pickerFor(editor, R.id.add_image).findViewById(R.id.imgNoMedia).getVisibility());
		Media.images = null;
		assertEquals(View.VISIBLE, pickerFor(editor, R.id.add_image).findViewById(R.id.imgNoMedia).getVisibility());
	}
}

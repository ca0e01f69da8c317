/*
 * Robolectric helpers shared by the tests: they reach the editor the way a user does and feed it
 * photos. open goes through the menu, Start and a grid tap, then builds LayoutFrame from the
 * intent that tap started. addPhotos answers the Add button's pick request with an all_path
 * result. photo writes a PNG whose four quadrants use the colour constants, so a single pixel
 * shows how an image was turned. Most helpers end by idling the main looper so that posted work
 * has run before the caller asserts.
 */
package com.selravik.layout_frame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test helpers: reach the editor as the app does, write photos, touch slots. */
final class Editor {
	/**
	 * Quadrant colours in the order top-left, top-right, bottom-left, bottom-right, matching the
	 * loop index in photo.
	 */
	static final int TL = Color.RED, TR = Color.GREEN, BL = Color.BLUE, BR = Color.YELLOW;

	/** menu, Start, tap frame n in the grid, then the editor that the tap asks for */
	static ActivityController<LayoutFrame> open(int frame) throws Exception {
		Activity menu = MenuTallTest.launch();
		menu.findViewById(R.id.bt1).performClick();
		Activity grid = Robolectric.buildActivity(ChoiceFrameActivityStyle.class, shadowOf(menu).getNextStartedActivity())
				.setup().get();
		((GridView) grid.findViewById(R.id.gridView1)).performItemClick(null, frame - 1, frame - 1);
		// The grid tap above uses position frame - 1, since cells are 0-based, and the editor is
		// built from the intent that tap started.
		ActivityController<LayoutFrame> editor = Robolectric.buildActivity(LayoutFrame.class,
				shadowOf(grid).getNextStartedActivity()).setup();
		// Runs what the editor posted while it was starting.
		idle();
		return editor;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** a w x h PNG in four coloured quadrants */
	static String photo(File dir, String name, int w, int h) throws Exception {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		Paint p = new Paint();
		int[] colors = { TL, TR, BL, BR };
		for (int q = 0; q < 4; q++) {
			p.setColor(colors[q]);
			// q % 2 picks the column and q / 2 the row. For a 300x200 image, q = 3 fills
			// (150,100)-(300,200) with BR.
			c.drawRect(q % 2 * w / 2f, q / 2 * h / 2f, (q % 2 + 1) * w / 2f, (q / 2 + 1) * h / 2f, p);
		}
		File f = new File(dir, name);
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return f.getPath();
	}

	/** Add, then the picker's result with these paths */
	static void addPhotos(LayoutFrame editor, String... paths) {
		editor.findViewById(R.id.add_image).performClick();
		// This consumes the pending request, so its intent is the one the result answers.
		Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
		shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("all_path", paths));
		idle();
	}

	static Bitmap bitmapOf(View slot) {
		return ((BitmapDrawable) ((custom_imageview) slot).getDrawable()).getBitmap();
	}

	static void longPress(View slot) {
		long t = SystemClock.uptimeMillis();
		slot.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// Waiting twice the long-press timeout lets the detector's timer fire before the up event
		// arrives.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() * 2L));
		slot.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
		idle();
	}

	private Editor() {
	}
}

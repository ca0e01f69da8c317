/*
 * Runs LayoutFrame end to end through Editor. It checks the slots each frame builds, how picked
 * photos fill slots, how a slot places and moves its photo, the long-press tool panel, Clear, the
 * fit to the screen and the size limit on loaded photos. Photos are quadrant PNGs of known sizes,
 * so a bitmap's width or the colour of one pixel shows which file a slot holds and how it was
 * turned. shown maps the drawable's bounds through the slot's matrix, and pinch builds two-finger
 * events by hand.
 */
package com.selravik.layout_frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The editor reached from menu and grid: frames, filling slots, slot tools, slot gestures. */
@RunWith(RobolectricTestRunner.class)
public class LayoutFrameTest {
	/**
	 * Slot count per frame, indexed by frame - 1. Frame 1 has 2 slots, frame 6 has 4, and frames
	 * 37 and 47 have 10.
	 */
	private static final int[] SLOTS = { 2, 2, 3, 3, 3, 4, 5, 5, 5, 6, 3, 4, 4, 4, 6, 6, 7, 8, 9, 4, 5, 5, 7, 4, 4, 4, 6, 7,
			6, 6, 6, 5, 5, 5, 6, 6, 10, 6, 5, 4, 7, 7, 7, 8, 8, 7, 10, 8 };
	/**
	 * Slot ids in index order, the same order custom_imageview uses for long-press indices.
	 */
	private static final int[] PIC = { R.id.pic0, R.id.pic1, R.id.pic2, R.id.pic3, R.id.pic4, R.id.pic5, R.id.pic6,
			R.id.pic7, R.id.pic8, R.id.pic9 };

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void everyFrameHoldsItsSlotsAndNoExtraOpensFrameOne() throws Exception {
		for (int frame = 1; frame <= 48; frame++) {
			LayoutFrame editor = Editor.open(frame).get();
			int n = SLOTS[frame - 1];
			for (int i = 0; i < n; i++) {
				assertTrue("frame " + frame + " pic" + i, editor.findViewById(PIC[i]) instanceof custom_imageview);
			}
			// A frame with fewer than ten slots must not contain the next id, so a frame with too
			// many slots fails too.
			if (n < 10) assertNull("frame " + frame + " pic" + n, editor.findViewById(PIC[n]));
		}
		// An intent without NUMBERFRAME must give frame 1's layout: pic1 but no pic2, and the same
		// lsave orientation.
		int frameOneOrientation = ((LinearLayout) Editor.open(1).get().findViewById(R.id.lsave)).getOrientation();
		LayoutFrame plain = Robolectric.buildActivity(LayoutFrame.class, new Intent()).setup().get();
		assertNotNull(plain.findViewById(R.id.pic1));
		assertNull(plain.findViewById(R.id.pic2));
		assertEquals(frameOneOrientation, ((LinearLayout) plain.findViewById(R.id.lsave)).getOrientation());
	}

	@Test
	public void multiPickFillsEmptySlotsInOrderUpToTheFrameCount() throws Exception {
		LayoutFrame editor = Editor.open(3).get();
		// Frame 3 has three slots. a and b go to pic0 and pic1 (300 and 200 wide). Of the next two
		// photos only c (120) reaches pic2 and d is dropped, while pic0 keeps a.
		Editor.addPhotos(editor, Editor.photo(tmp.getRoot(), "a.png", 300, 200), Editor.photo(tmp.getRoot(), "b.png", 200, 300));
		assertEquals(300, Editor.bitmapOf(editor.findViewById(R.id.pic0)).getWidth());
		assertEquals(200, Editor.bitmapOf(editor.findViewById(R.id.pic1)).getWidth());
		Editor.addPhotos(editor, Editor.photo(tmp.getRoot(), "c.png", 120, 100), Editor.photo(tmp.getRoot(), "d.png", 90, 90));
		assertEquals(120, Editor.bitmapOf(editor.findViewById(R.id.pic2)).getWidth());
		assertEquals(300, Editor.bitmapOf(editor.findViewById(R.id.pic0)).getWidth());
	}

	@Test
	public void photoFillsItsSlotCentredThenDragMovesAndPinchZoomsIt() throws Exception {
		LayoutFrame editor = Editor.open(1).get();
		Editor.addPhotos(editor, Editor.photo(tmp.getRoot(), "a.png", 300, 200));
		custom_imageview slot = (custom_imageview) editor.findViewById(R.id.pic0);
		RectF shown = shown(slot);
		// The photo must cover the slot to within half a pixel on every side, meet the slot's edge
		// exactly on one axis and be centred.
		assertTrue(shown.left <= 0.5f && shown.top <= 0.5f && shown.right >= slot.getWidth() - 0.5f
				&& shown.bottom >= slot.getHeight() - 0.5f);
		assertTrue(shown.left == 0 || shown.top == 0);
		assertEquals(slot.getWidth() / 2f, shown.centerX(), 0.5f);
		assertEquals(slot.getHeight() / 2f, shown.centerY(), 0.5f);

		long t = SystemClock.uptimeMillis();
		// A drag from x 50 to 90, in two 20-pixel steps, must move the photo 40 pixels right.
		slot.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
		slot.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 70, 50, 0));
		slot.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 90, 50, 0));
		slot.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 90, 50, 0));
		assertEquals(shown.left + 40, shown(slot).left, 0.5f);

		float before = shown(slot).width();
		// The fingers are 100, then 200, then 300 apart. The assertion expects the width to grow
		// 1.5 times, with 1 pixel of slack.
		pinch(slot, t + 100, new float[] { 100, 200, 300 });
		assertEquals(before * 1.5f, shown(slot).width(), 1f);
	}

	@Test
	public void longPressSelectsTheSlotAndShowsItsToolsUntilReturn() throws Exception {
		LayoutFrame editor = Editor.open(3).get();
		String a = Editor.photo(tmp.getRoot(), "a.png", 300, 200);
		Editor.addPhotos(editor, a, a, a);
		ViewSwitcher tools = (ViewSwitcher) editor.findViewById(R.id.viewSwitcher);
		// A long press on pic2 switches the panel to child 1. The rotate then acts only on pic2:
		// its 300x200 photo becomes 200 wide, while pic0 stays 300.
		Editor.longPress(editor.findViewById(R.id.pic2));
		assertEquals(1, tools.getDisplayedChild());
		editor.findViewById(R.id.rotateRight).performClick();
		assertEquals(200, Editor.bitmapOf(editor.findViewById(R.id.pic2)).getWidth());
		assertEquals(300, Editor.bitmapOf(editor.findViewById(R.id.pic0)).getWidth());
		// backView returns the panel to child 0.
		editor.findViewById(R.id.backView).performClick();
		assertEquals(0, tools.getDisplayedChild());
	}

	@Test
	public void rotateAndFlipTurnAndMirrorTheSelectedPhoto() throws Exception {
		LayoutFrame editor = Editor.open(1).get();
		Editor.addPhotos(editor, Editor.photo(tmp.getRoot(), "a.png", 300, 200));
		View slot = editor.findViewById(R.id.pic0);
		Editor.longPress(slot);
		// Rotating right turns 300x200 into 200x300, and the old bottom-left quadrant (BL) moves
		// to the top-left pixel (5,5).
		editor.findViewById(R.id.rotateRight).performClick();
		assertEquals(200, Editor.bitmapOf(slot).getWidth());
		assertEquals(300, Editor.bitmapOf(slot).getHeight());
		assertEquals(Editor.BL, Editor.bitmapOf(slot).getPixel(5, 5));
		editor.findViewById(R.id.rotateLeft).performClick();
		assertEquals(300, Editor.bitmapOf(slot).getWidth());
		assertEquals(Editor.TL, Editor.bitmapOf(slot).getPixel(5, 5));
		// The tool named verticalFlip must mirror left to right (TL becomes TR), and
		// horizontalFlip top to bottom (TR becomes BR).
		editor.findViewById(R.id.verticalFlip).performClick();
		assertEquals(Editor.TR, Editor.bitmapOf(slot).getPixel(5, 5));
		editor.findViewById(R.id.horizontalFlip).performClick();
		assertEquals(Editor.BR, Editor.bitmapOf(slot).getPixel(5, 5));

		// an empty slot selected, then filled by Add: its rotate turns its own photo
		View empty = editor.findViewById(R.id.pic1);
		Editor.longPress(empty);
		editor.findViewById(R.id.backView).performClick();
		Editor.addPhotos(editor, Editor.photo(tmp.getRoot(), "b.png", 120, 100));
		// Once Add has filled it, the same slot is selected again. Rotate must now turn its
		// 120x100 photo into 100x120.
		Editor.longPress(empty);
		editor.findViewById(R.id.rotateRight).performClick();
		assertEquals(100, Editor.bitmapOf(empty).getWidth());
		assertEquals(120, Editor.bitmapOf(empty).getHeight());
	}

	@Test
	public void clearEmptiesEverySlotSoToolsLeaveItAndReplaceThenAddStopAtTheFrameCount() throws Exception {
		// Frame 6 has four slots, and all four are filled. pic2 is selected and the panel closed
		// before Clear (back_image).
		LayoutFrame editor = Editor.open(6).get();
		String a = Editor.photo(tmp.getRoot(), "a.png", 300, 200);
		Editor.addPhotos(editor, a, a, a, a);
		Editor.longPress(editor.findViewById(R.id.pic2));
		editor.findViewById(R.id.backView).performClick();
		editor.findViewById(R.id.back_image).performClick();
		// Cleared slots must show the bitmap of the pic_default drawable.
		Bitmap empty = BitmapFactory.decodeResource(editor.getResources(), R.drawable.pic_default);
		for (int i = 0; i < 4; i++) {
			assertTrue(empty.sameAs(Editor.bitmapOf(editor.findViewById(PIC[i]))));
		}
		// the slot selected before Clear, then another one
		for (int i : new int[] { 2, 3 }) {
			Editor.longPress(editor.findViewById(PIC[i]));
			// On a cleared slot, rotate and flip must leave the default bitmap untouched.
			editor.findViewById(R.id.rotateRight).performClick();
			editor.findViewById(R.id.verticalFlip).performClick();
			assertTrue("pic" + i, empty.sameAs(Editor.bitmapOf(editor.findViewById(PIC[i]))));
		}
		// Replace, with pic3 still selected, puts the 120x100 photo there. A later Add of four
		// copies of c fills only the three empty slots, and pic3 stays at 120.
		editor.findViewById(R.id.replaceImage).performClick();
		Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
		shadowOf(editor).receiveResult(pick, Activity.RESULT_OK,
				new Intent().putExtra("single_path", Editor.photo(tmp.getRoot(), "b.png", 120, 100)));
		editor.findViewById(R.id.backView).performClick();
		String c = Editor.photo(tmp.getRoot(), "c.png", 90, 90);
		Editor.addPhotos(editor, c, c, c, c);
		for (int i = 0; i < 3; i++) {
			assertEquals(90, Editor.bitmapOf(editor.findViewById(PIC[i])).getWidth());
		}
		assertEquals(120, Editor.bitmapOf(editor.findViewById(R.id.pic3)).getWidth());
	}

	@Test
	public void editorViewsFillTheScreenOnAPhoneAndOnASquatTablet() throws Exception {
		// Runs once on the default screen and once on a 768x1024 dp tablet. Each time the named
		// views must have a height, and the last child of top must end at top's bottom to within a
		// pixel.
		for (String screen : new String[] { "", "w768dp-h1024dp-mdpi" }) {
			if (!screen.isEmpty()) RuntimeEnvironment.setQualifiers(screen);
			LayoutFrame editor = Editor.open(6).get();
			LinearLayout top = (LinearLayout) editor.findViewById(R.id.top);
			for (int id : new int[] { R.id.top_layout, R.id.lsave, R.id.spacer1, R.id.adViewContainer }) {
				assertTrue(screen + " " + id, editor.findViewById(id).getHeight() > 0);
			}
			assertEquals(screen, top.getHeight(), top.getChildAt(top.getChildCount() - 1).getBottom(), 1);
		}
	}

	@Test
	public void photosUpToEightHundredThousandPixelsStayWholeLargerOnesShrinkToIt() throws Exception {
		LayoutFrame editor = Editor.open(1).get();
		// 1000x800 is exactly 800,000 pixels and must load whole. 2000x1500 (3,000,000 pixels)
		// must shrink to about 800,000 pixels and keep 4:3, for example near 1033x775.
		Editor.addPhotos(editor, Editor.photo(tmp.getRoot(), "a.png", 1000, 800), Editor.photo(tmp.getRoot(), "b.png", 2000, 1500));
		Bitmap whole = Editor.bitmapOf(editor.findViewById(R.id.pic0));
		assertEquals(1000, whole.getWidth());
		assertEquals(800, whole.getHeight());
		Bitmap scaled = Editor.bitmapOf(editor.findViewById(R.id.pic1));
		assertEquals(800000, scaled.getWidth() * scaled.getHeight(), 4000);
		assertEquals(4 / 3f, scaled.getWidth() / (float) scaled.getHeight(), 0.01f);
	}

	/** where the slot shows its bitmap */
	private static RectF shown(custom_imageview slot) {
		// Mapping the drawable's bounds through the image matrix gives where the photo lands, in
		// slot coordinates.
		RectF r = new RectF(0, 0, slot.getDrawable().getIntrinsicWidth(), slot.getDrawable().getIntrinsicHeight());
		slot.getImageMatrix().mapRect(r);
		return r;
	}

	/** two fingers about the slot's centre, moved apart through the given spans */
	private static void pinch(View v, long t, float[] spans) {
		float cx = v.getWidth() / 2f, cy = v.getHeight() / 2f;
		// The first finger goes down alone, then the second arrives as a pointer-down with index 1
		// encoded in the action.
		v.dispatchTouchEvent(twoFinger(t, MotionEvent.ACTION_DOWN, 1, cx, cy, spans[0]));
		v.dispatchTouchEvent(twoFinger(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, cx, cy, spans[0]));
		for (int i = 1; i < spans.length; i++) {
			// Each move keeps the centre and widens the span, 20 ms after the last.
			v.dispatchTouchEvent(twoFinger(t + i * 20, MotionEvent.ACTION_MOVE, 2, cx, cy, spans[i]));
		}
	}

	private static MotionEvent twoFinger(long t, int action, int count, float cx, float cy, float span) {
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			// Finger 0 sits span/2 left of the centre and finger 1 span/2 right, on the same line,
			// so they are span apart.
			coords[i].x = cx + (i == 0 ? -span / 2 : span / 2);
			coords[i].y = cy;
			coords[i].pressure = 1;
			coords[i].size = 1;
		}
		// Builds one event that carries every pointer's coordinates, with both its down time and
		// event time set to t.
		return MotionEvent.obtain(t, t, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}
}

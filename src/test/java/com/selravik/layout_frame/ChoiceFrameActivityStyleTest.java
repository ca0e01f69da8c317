/*
 * Drives the real path from the menu's Start button to the frame grid, then checks what the grid's
 * adapter shows and which intents its taps start.
 */
package com.selravik.layout_frame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The menu's Start opens the grid of 48 frames; a tap opens the editor on that frame. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceFrameActivityStyleTest {

	@Test
	public void gridShowsFortyEightFramesAndOpensTheTappedOne() throws Exception {
		Activity menu = MenuTallTest.launch();
		menu.findViewById(R.id.bt1).performClick();
		Intent start = shadowOf(menu).getNextStartedActivity();
		// The grid is built from the intent the menu actually started.
		Activity grid = Robolectric.buildActivity(ChoiceFrameActivityStyle.class, start).setup().get();

		GridView gv = (GridView) grid.findViewById(R.id.gridView1);
		assertEquals(48, gv.getAdapter().getCount());
		// Checks the first, a middle and the last cell. Each must show drawable t(i + 1) and be
		// sized from the width MenuTall recorded: a third of it high and 1/3.4 of it wide, both
		// truncated. A 480-pixel width, for example, gives 160 high and 141 wide.
		for (int i : new int[] { 0, 4, 47 }) {
			ImageView img = (ImageView) gv.getAdapter().getView(i, null, gv).findViewById(R.id.img_moreapps);
			// The drawable is looked up by name, so the check pairs cell i with the file named t(i
			// + 1).
			int thumb = grid.getResources().getIdentifier("t" + (i + 1), "drawable", grid.getPackageName());
			assertEquals(thumb, shadowOf(img.getDrawable()).getCreatedFromResId());
			ViewGroup.LayoutParams lp = img.getLayoutParams();
			assertEquals((int) (MenuTall.CAMERA_WIDTH / 3f), lp.height);
			assertEquals((int) (MenuTall.CAMERA_WIDTH / 3.4f), lp.width);
		}

		// Position 4 must open LayoutFrame with NUMBERFRAME 5, and position 47 with 48. The
		// default of 0 would show that the extra is missing.
		gv.performItemClick(null, 4, 4);
		Intent open = shadowOf(grid).getNextStartedActivity();
		assertEquals(LayoutFrame.class.getName(), open.getComponent().getClassName());
		assertEquals(5, open.getIntExtra(ChoiceFrameActivityStyle.NUMBERFRAME, 0));
		gv.performItemClick(null, 47, 47);
		assertEquals(48, shadowOf(grid).getNextStartedActivity().getIntExtra(ChoiceFrameActivityStyle.NUMBERFRAME, 0));
	}
}

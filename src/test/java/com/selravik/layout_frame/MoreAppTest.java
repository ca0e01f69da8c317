/*
 * Checks the "more apps" screen that the menu's second button opens. open() launches the menu,
 * taps bt2 and builds MoreApp from the intent the menu started. One test compares each grid cell
 * with the activity's appName and appIcon arrays and checks that a tap starts a view intent. The
 * other checks that the close button and the back key both finish the screen.
 */
package com.selravik.layout_frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The menu's More lists 14 apps; a tap opens the store link; close and back finish. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppTest {

	private static MoreApp open() throws Exception {
		Activity menu = MenuTallTest.launch();
		menu.findViewById(R.id.bt2).performClick();
		// Building from the menu's own intent gives MoreApp the same intent it would receive in
		// the app.
		return Robolectric.buildActivity(MoreApp.class, shadowOf(menu).getNextStartedActivity()).setup().get();
	}

	@Test
	public void listsFourteenAppsAndOpensTheTappedStoreLink() throws Exception {
		MoreApp more = open();
		GridView gv = (GridView) more.findViewById(R.id.gridView1);
		assertEquals(14, gv.getAdapter().getCount());
		for (int i = 0; i < 14; i++) {
			// A null convertView forces the adapter to inflate a fresh cell for each position
			// instead of reusing one.
			View cell = gv.getAdapter().getView(i, null, gv);
			assertEquals(more.appName[i], ((TextView) cell.findViewById(R.id.textView1)).getText().toString());
			ImageView icon = (ImageView) cell.findViewById(R.id.imageView1);
			assertNotNull(icon.getDrawable());
			// The drawable must come from the resource id at the same index of appIcon; checking
			// that it is non-null alone would not catch a wrong icon.
			assertEquals(more.appIcon[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}

		// Position 2 (the third app) with id 2 and a null view, so the click handler may use only
		// the position or id.
		gv.performItemClick(null, 2, 2);
		Intent view = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.selravik.blurredphotocollage",
				view.getDataString());
	}

	@Test
	public void closeButtonAndBackKeyFinish() throws Exception {
		MoreApp more = open();
		more.findViewById(R.id.closeBtn).performClick();
		assertTrue(more.isFinishing());

		// A second instance is needed because the first one is already finishing after the close
		// tap.
		MoreApp again = open();
		again.onBackPressed();
		assertTrue(again.isFinishing());
	}
}

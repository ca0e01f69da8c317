/*
 * Robolectric checks of the ads around the editor. Interstitial displays are counted as log lines
 * under the interstitial class's tag that end in "shown", and every editor open goes through the
 * full menu, grid and editor path.
 */
package com.selravik.layout_frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.facebook.ads.AdView;
import com.startapp.android.publish.StartAppAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Every second editor open shows the interstitial; the banner sits in its container. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	private static long shown() {
		return ShadowLog.getLogsForTag(StartAppAd.TAG).stream().filter(l -> l.msg.endsWith("shown")).count();
	}

	@Test
	public void everySecondEditorOpenShowsTheInterstitial() throws Exception {
		// The running count after each of four opens: 0 after the first, 1 after the second, still
		// 1 after the third, 2 after the fourth.
		long[] expected = { 0, 1, 1, 2 };
		for (int open = 0; open < 4; open++) {
			LayoutFrame editor = Editor.open(1).get();
			assertEquals("open " + (open + 1), expected[open], shown());
			// The editor is left before the next open.
			editor.onBackPressed();
		}
	}

	@Test
	public void bannerSitsInItsContainer() throws Exception {
		ViewGroup container = (ViewGroup) Editor.open(1).get().findViewById(R.id.adViewContainer);
		assertTrue(container.getChildAt(0) instanceof AdView);
	}
}

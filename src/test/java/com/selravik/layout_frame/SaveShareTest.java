/*
 * Tests the LayoutFrame editor's background colour, save, share and exit flows. Before each test
 * an editor is opened with one 300×200 photo from a temporary folder, and the AsyncTask executor
 * runs work inline. Saves are found as pic_<digits>.jpg in the Layout folder on external storage,
 * while sharing writes a hidden temp file in the same folder. The exit tests depend on dialog
 * order: back on unsaved work shows an alert, the positive button starts a save behind a progress
 * dialog, and the activity can finish before that save runs.
 */
package com.selravik.layout_frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The editor's background colour, save, share and leaving. */
@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {
	/**
	 * Holds the source photos that each test adds; JUnit deletes it after each test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private final File folder = new File(Environment.getExternalStorageDirectory(), "Layout");
	private LayoutFrame editor;

	@Before
	public void editorWithAPhoto() throws Exception {
		// the save task runs on the caller's thread; its result still comes back through the main looper
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		editor = Editor.open(1).get();
		Editor.addPhotos(editor, Editor.photo(tmp.getRoot(), "a.png", 300, 200));
	}

	private File[] saved() {
		// The pattern leaves out .temp_to_share.jpg; listFiles gives null when the folder is
		// missing or is not a directory, so this returns an empty array.
		File[] files = folder.listFiles((dir, name) -> name.matches("pic_\\d+\\.jpg"));
		return files == null ? new File[0] : files;
	}

	@Test
	public void colourTableSetsTheBackgroundThatSaveWritesWithThePhotos() {
		// The first tap on change_bgColor shows the colour table, the second hides it, and the
		// third reopens it so color11 can be tapped.
		View table = editor.findViewById(R.id.hsv);
		editor.findViewById(R.id.change_bgColor).performClick();
		assertEquals(View.VISIBLE, table.getVisibility());
		editor.findViewById(R.id.change_bgColor).performClick();
		assertEquals(View.GONE, table.getVisibility());
		editor.findViewById(R.id.change_bgColor).performClick();
		editor.findViewById(R.id.color11).performClick();
		LinearLayout lsave = (LinearLayout) editor.findViewById(R.id.lsave);
		assertEquals(Color.RED, ((ColorDrawable) lsave.getBackground()).getColor());

		editor.findViewById(R.id.save_image).performClick();
		Editor.idle();
		// After a save the colour table is hidden again.
		assertEquals(View.GONE, table.getVisibility());
		assertEquals(1, saved().length);
		Bitmap jpeg = BitmapFactory.decodeFile(saved()[0].getPath());
		// The JPEG is as wide as lsave, so view coordinates are used directly as pixel positions.
		assertEquals(lsave.getWidth(), jpeg.getWidth());
		// Pixel x=1 at mid-height lies on the red background, outside the photo slot.
		assertClose(Color.RED, jpeg.getPixel(1, jpeg.getHeight() / 2));
		View slot = editor.findViewById(R.id.pic0);
		assertClose(Editor.TL, jpeg.getPixel(slot.getLeft() + slot.getWidth() / 4, slot.getTop() + slot.getHeight() / 4));
		assertClose(Editor.BR, jpeg.getPixel(slot.getLeft() + slot.getWidth() * 3 / 4, slot.getTop() + slot.getHeight() * 3 / 4));
		assertEquals("Photo is saved to Layout folder", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareWritesTheTempFileAndOffersASendChooser() {
		editor.findViewById(R.id.share_image).performClick();
		Editor.idle();
		// The share file's name begins with a dot and does not match pic_\d+\.jpg, so the check at
		// the end still finds zero saves.
		File temp = new File(folder, ".temp_to_share.jpg");
		assertTrue(BitmapFactory.decodeFile(temp.getPath()) != null);
		Intent chooser = shadowOf(editor).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the actual send intent under EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(temp), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals(0, saved().length);
	}

	@Test
	public void leavingUnsavedAsksYesSavesNoDiscardsAndSavedLeavesAtOnce() throws Exception {
		// With an unsaved photo, back shows the exit alert; the negative button finishes without
		// writing a file.
		editor.findViewById(R.id.back_btn).performClick();
		exitDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Editor.idle();
		assertTrue(editor.isFinishing());
		assertEquals(0, saved().length);

		ActivityController<LayoutFrame> yesEditor = Editor.open(1);
		LayoutFrame yes = yesEditor.get();
		Editor.addPhotos(yes, Editor.photo(tmp.getRoot(), "b.png", 300, 200));
		yes.onBackPressed();
		// the editor is gone before the save is done: its progress dialog goes with it
		List<Runnable> saves = new ArrayList<>();
		// Queued rather than run, the save's background work waits until after the activity is
		// destroyed.
		ShadowPausedAsyncTask.overrideExecutor(saves::add);
		exitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Editor.idle();
		assertTrue(yes.isFinishing());
		// The latest dialog is the progress dialog that the positive button opened.
		Dialog saving = ShadowDialog.getLatestDialog();
		yesEditor.pause().stop().destroy();
		assertFalse(saving.isShowing());
		// Running the queued work and then idling the main looper delivers the result; exactly one
		// file exists because the first part wrote none.
		saves.forEach(Runnable::run);
		Editor.idle();
		assertEquals(1, saved().length);
		// Restores inline execution for the last part.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

		LayoutFrame afterSave = Editor.open(1).get();
		Editor.addPhotos(afterSave, Editor.photo(tmp.getRoot(), "c.png", 300, 200));
		afterSave.findViewById(R.id.save_image).performClick();
		Editor.idle();
		// Counting shown dialogs before back proves that, after a successful save, leaving opens
		// no new dialog.
		int dialogs = ShadowDialog.getShownDialogs().size();
		afterSave.onBackPressed();
		assertTrue(afterSave.isFinishing());
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void saveThatCannotWriteSaysSoAndLeavingStillAsks() throws Exception {
		// A plain file at the folder's path stops the folder from being a directory, so the save
		// fails; createNewFile returns false if the path already exists, failing the assert.
		assertTrue(folder.createNewFile());
		editor.findViewById(R.id.save_image).performClick();
		Editor.idle();
		assertEquals("Photo could not be saved", ShadowToast.getTextOfLatestToast());
		editor.onBackPressed();
		// The failed save leaves the work unsaved, so back asks again instead of finishing.
		assertFalse(editor.isFinishing());
		exitDialog();
	}

	private static AlertDialog exitDialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	/**
	 * Each RGB channel must differ by less than 40 and alpha is ignored, which allows for JPEG
	 * loss; for example, expected FF0000 against F20A05 gives differences 13, 10 and 5, which
	 * passes. The hex of the actual pixel is the failure message.
	 */
	private static void assertClose(int expected, int actual) {
		assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 40
				&& Math.abs(Color.green(expected) - Color.green(actual)) < 40
				&& Math.abs(Color.blue(expected) - Color.blue(actual)) < 40);
	}
}

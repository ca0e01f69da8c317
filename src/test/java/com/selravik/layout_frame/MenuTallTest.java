/*
 * Checks that the app's launcher entry opens the main menu and that the menu's two buttons start
 * the right screens, all under Robolectric. launch() resolves the MAIN/LAUNCHER activity through
 * the package manager and drives it to the resumed state; MoreAppTest reuses it. The test then
 * checks static values that MenuTall sets while it starts and saves a PNG of the drawn menu.
 */
package com.selravik.layout_frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The main menu and the app's start command: the launcher activity found through the manifest
 * opens the menu, whose screenshot goes to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTallTest {

	/** Starts the manifest's MAIN/LAUNCHER activity as the launcher would. */
	static Activity launch() throws Exception {
		// Limiting the intent to this app's package means the lookup can only find this app's own
		// launcher entry.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		// Naming the resolved component in the intent means the activity receives an explicit
		// intent, as it would from a launcher.
		main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		// asSubclass throws if the manifest's launcher class is not an Activity; setup() runs
		// create, start, post-create, resume and makes the window visible.
		return Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), main)
				.setup().get();
	}

	@Test
	public void launcherOpensMenuAndItsButtons() throws Exception {
		Activity menu = launch();
		assertEquals(MenuTall.class, menu.getClass());
		// CAMERA_WIDTH must equal the display width in pixels once the menu has started.
		assertEquals(menu.getResources().getDisplayMetrics().widthPixels, MenuTall.CAMERA_WIDTH);
		assertNotNull(MenuTall.startAppAd);

		View root = menu.getWindow().getDecorView();
		// setup() has laid out the visible window, so the decor view has a size; createBitmap
		// rejects a zero width or height.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new android.graphics.Canvas(shot));
		// The relative path resolves against the working directory, and FileOutputStream throws if
		// target does not exist.
		File png = new File("target/start.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		// getNextStartedActivity removes the intent it returns, so the second check sees the bt2
		// intent rather than bt1's again.
		menu.findViewById(R.id.bt1).performClick();
		assertEquals(ChoiceFrameActivityStyle.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		menu.findViewById(R.id.bt2).performClick();
		assertEquals(MoreApp.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}
}

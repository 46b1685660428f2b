/*
 * Drives the wallpaper and its settings screen end to end under Robolectric, printing state
 * instead of asserting it. A WallpaperHost starts the wallpaper and draws frames, and report reads
 * the static fields that the renderer and scene hold after each step. The settings activity is
 * found from the wallpaper service's metadata, as the picker finds it. After an image set is
 * picked there, one more frame is drawn and reported.
 */
package com.veldalin.galaxyturtlelivewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperInfo;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceActivity;
import android.service.wallpaper.WallpaperService;
import com.veldalin.galaxyturtlelivewallpaper.scene.SpaceScene;
import com.veldalin.galaxyturtlelivewallpaper.scene.WallpaperRenderer;
import com.veldalin.galaxyturtlelivewallpaper.stubs.WallpaperHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the live wallpaper as the wallpaper picker does and draws some frames while the phone
 * tilts, printing what the scene drew; then opens its settings as the picker's Settings button
 * does, writes a screenshot of them to target/screens/, picks another image set and draws again.
 * Run it with: mvn test -Dtest=WallpaperStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperStart {

	@Test
	public void start() throws Exception {
		WallpaperHost host = new WallpaperHost();
		System.out.println("wallpaper started on a " + host.graphics.getWidth() + " x " + host.graphics.getHeight() + " surface");
		// Each pass tilts further: pass 2 sends readings of 2, -2 and 9.8. After 30 frames per
		// pass, report is given running totals of 30, 60 and 90 frames.
		for (int second = 1; second <= 3; second++) {
			host.tilt(second, -second, 9.8f);
			host.drawFrames(30);
			report(30 * second);
		}

		Application app = RuntimeEnvironment.getApplication();
		// This resolves the package's own service for the wallpaper interface. GET_META_DATA is
		// needed because WallpaperInfo reads the settings activity's class name from that
		// service's metadata.
		Intent wallpapers = new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(app.getPackageName());
		WallpaperInfo wallpaper = new WallpaperInfo(app, app.getPackageManager().resolveService(wallpapers, PackageManager.GET_META_DATA));
		PreferenceActivity settings = (PreferenceActivity) Robolectric.buildActivity(
				Class.forName(wallpaper.getSettingsActivity()).asSubclass(PreferenceActivity.class)).setup().get();
		AppStart.screenshot(settings, "settings");
		// Row 0 is the image set entry. Idling runs the posted work, so the dialog exists before
		// getLatestAlertDialog looks for it.
		settings.getListView().performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog imageSets = ShadowAlertDialog.getLatestAlertDialog();
		// Picks the second set. Idling again lets the choice be saved before the summary is read
		// back.
		shadowOf(imageSets).clickOnItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("settings: image set " + settings.findPreference("imageList").getSummary() + " chosen");
		// Draws one frame with the new set, for 90 + 1 = 91 frames in all.
		host.drawFrames(1);
		report(91);
	}

	/**
	 * Reads only statics, so it shows whatever the last drawn frame left. The image set comes from
	 * the wallpaper's preferences, with "0" when it is unset.
	 */
	private static void report(int frames) {
		System.out.printf("after %d frames: image set %s, %d stars, sun %s, star turtle %s, head at %.1f deg, tilt %.2f/%.2f,"
				+ " %d sprites in the largest batch, %d batches in the last frame%n",
				frames, WallpaperRenderer.preferences.getString("imageList", "0"), SpaceScene.starCount,
				SpaceScene.showSun ? "shown" : "hidden", SpaceScene.showStarTurtle ? "shown" : "hidden",
				SpaceScene.headSprite.getRotation(), SpaceScene.tiltOffset[0], SpaceScene.tiltOffset[1],
				WallpaperRenderer.particles.maxSpritesInBatch, WallpaperRenderer.particles.renderCalls);
	}
}

/*
 * Tests the app's screens under Robolectric: the splash's timed hand-off and its dots, the main
 * screen's set-wallpaper button and More menu, and the privacy policy screen online and offline.
 * Time is moved on by idling the main looper, and results are read through shadows: started
 * intents, toasts, dialogs and drawn circles. Fallback tests turn on checkActivities(true), so
 * startActivity fails for any intent no registered activity answers. The package manager is then
 * given just the activities that the path under test needs.
 */
package com.veldalin.galaxyturtlelivewallpaper.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupMenu;
import com.veldalin.galaxyturtlelivewallpaper.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private static final String PACKAGE = "com.veldalin.galaxyturtlelivewallpaper";

	/**
	 * Advances the looper's clock by millis and runs everything posted up to then, so delays pass
	 * without real waiting.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void splashOpensMainAfterFourSecondsUnlessBackClosesIt() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// At 3900 ms nothing has started; 100 ms more reaches 4000 ms, and MainActivity is
		// started.
		idle(3900);
		assertNull(shadowOf(splash).getNextStartedActivity());
		idle(100);
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());

		SplashActivity closed = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Back pressed before the delay: even 5000 ms later the splash is finishing but has
		// started nothing.
		closed.onBackPressed();
		idle(5000);
		assertTrue(closed.isFinishing());
		assertNull(shadowOf(closed).getNextStartedActivity());

		// rotated halfway: only the new splash's launch runs, 4 s after it was made
		ActivityController<SplashActivity> rotated = Robolectric.buildActivity(SplashActivity.class).setup();
		idle(2000);
		rotated.recreate();
		idle(2000);
		// Recreated at 2000 ms, then idled 2000 ms more: the first splash is now 4 s old, yet
		// nothing has started.
		assertNull(shadowOf(rotated.get()).getNextStartedActivity());
		idle(2000);
		assertEquals(MainActivity.class.getName(), shadowOf(rotated.get()).getNextStartedActivity().getComponent().getClassName());
		// getNextStartedActivity removes the intent it returns, so null here means only one launch
		// was queued.
		assertNull(shadowOf(rotated.get()).getNextStartedActivity());
	}

	/** Index of the dot drawn with the highlight colour. */
	private static int activeDot(DotsProgressBar dots) {
		// The shadow of a plain Canvas records each drawn circle with its paint. The result is the
		// position of the first highlighted circle in drawing order, or -1 when none is
		// highlighted.
		Canvas canvas = new Canvas();
		dots.draw(canvas);
		ShadowLegacyCanvas drawn = Shadow.extract(canvas);
		for (int i = 0; i < drawn.getCirclePaintHistoryCount(); i++) {
			if (drawn.getDrawnCircle(i).paint.getColor() == 0xffd3d3d3) return i;
		}
		return -1;
	}

	@Test
	public void splashDotsBounceFromEndToEnd() {
		ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
		SplashActivity splash = controller.get();
		ViewGroup layout = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		DotsProgressBar dots = (DotsProgressBar) layout.getChildAt(0);
		assertEquals(0, activeDot(dots));
		// One step per 300 ms moves the highlight from 0 to 5 in five steps. The next step gives
		// 4, so it turns back at 5.
		idle(300 * 5);
		assertEquals(5, activeDot(dots));
		idle(300);
		assertEquals(4, activeDot(dots));

		// a closed splash's dots stop
		controller.pause().stop().destroy();
		idle(300);
		assertEquals(4, activeDot(dots));
	}

	@Test
	public void setWallpaperPreviewsTheLauncherService() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btn_start).performClick();
		Intent preview = shadowOf(main).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
		ComponentName wallpaper = preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		// The preview must name the app's AndroidLauncher service. That service must also require
		// BIND_WALLPAPER, or the system will not bind it as a wallpaper.
		assertEquals(new ComponentName(PACKAGE, PACKAGE + ".free.AndroidLauncher"), wallpaper);
		assertEquals(android.Manifest.permission.BIND_WALLPAPER, main.getPackageManager().getServiceInfo(wallpaper, 0).permission);
	}

	@Test
	public void setWallpaperFallsBackToTheChooserThenToAToast() {
		// Registers only a chooser activity, with the DEFAULT category that implicit startActivity
		// resolves against. The preview intent therefore fails and the chooser opens with a toast.
		// Once the chooser is removed, both intents fail: nothing starts, and the error toast is
		// shown.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ComponentName chooser = new ComponentName("android.livepicker", "android.livepicker.Chooser");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(chooser);
		IntentFilter chooses = new IntentFilter(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		chooses.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(chooser, chooses);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

		main.findViewById(R.id.btn_start).performClick();
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
		assertEquals("Choose this live wallpaper: Star Turtle", ShadowToast.getTextOfLatestToast());

		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removeActivity(chooser);
		main.findViewById(R.id.btn_start).performClick();
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals("Could not set wallpaper", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Opens the More popup, then calls its click listener directly with the item, as a tap on that
	 * item would.
	 */
	private static void chooseMore(Activity main, int item) {
		main.findViewById(R.id.btn_more).performClick();
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
	}

	@Test
	public void moreMenuOpensPrivacyRatingAndSharing() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		chooseMore(main, R.id.privacy);
		assertEquals(BPrivacyPolicyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		chooseMore(main, R.id.rateus);
		assertEquals("market://details?id=" + PACKAGE, shadowOf(main).getNextStartedActivity().getDataString());

		chooseMore(main, R.id.tellfriend);
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The share text is the name joined straight to the package id, with no separator.
		assertEquals("Star Turtle" + PACKAGE, share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rateUsWithoutAStoreShowsAToast() {
		// No activity answers the store intent, so starting it fails and a toast is shown instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		chooseMore(main, R.id.rateus);
		assertEquals("Playstore is Not Installed...!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void privacyPolicyLoadsTheHostedPageAndClosesTheWaitDialog() {
		BPrivacyPolicyActivity privacy = Robolectric.buildActivity(BPrivacyPolicyActivity.class).setup().get();
		WebView web = privacy.findViewById(R.id.webView1);
		assertEquals("https://privacy.example/privacy-policy.html", shadowOf(web).getLastLoadedUrl());
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait.isShowing());

		// The shadow WebView loads nothing, so the client's callbacks are called by hand.
		// Finishing the page closes the wait dialog, and a load error shows its description as a
		// toast.
		shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
		assertFalse(wait.isShowing());
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", "https://privacy.example/");
		assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());

		privacy.findViewById(R.id.fback).performClick();
		assertTrue(privacy.isFinishing());
	}

	@Test
	public void privacyPolicyOfflineShowsTheBundledPage() throws Exception {
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network counts as offline, so the bundled asset page is loaded with a
		// toast.
		shadowOf(network).setActiveNetworkInfo(null);
		BPrivacyPolicyActivity privacy = Robolectric.buildActivity(BPrivacyPolicyActivity.class).setup().get();
		assertEquals("file:///android_asset/Privacypolicy.html", shadowOf((WebView) privacy.findViewById(R.id.webView1)).getLastLoadedUrl());
		assertEquals("Please connect to internet! ", ShadowToast.getTextOfLatestToast());
		// open throws if the bundled page is missing from the assets, which fails the test.
		privacy.getAssets().open("Privacypolicy.html").close();
	}
}

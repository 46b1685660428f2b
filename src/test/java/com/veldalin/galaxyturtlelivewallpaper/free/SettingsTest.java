/*
 * Tests the wallpaper's settings screen in a fresh process per test, with the wallpaper already
 * running. Setup stores known values and starts a WallpaperHost, which reads them. It then opens
 * the Preferences activity and clears WallpaperGame.initialized, so a test can see whether a
 * change raised it. Rows are reached by position through the list adapter. Each change is checked
 * on the screen, in Android's shared preferences and in the libGDX preferences returned by
 * Gdx.app.
 */
package com.veldalin.galaxyturtlelivewallpaper.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import com.badlogic.gdx.Gdx;
import com.veldalin.galaxyturtlelivewallpaper.NewProcessRunner;
import com.veldalin.galaxyturtlelivewallpaper.R;
import com.veldalin.galaxyturtlelivewallpaper.config.Settings;
import com.veldalin.galaxyturtlelivewallpaper.game.WallpaperGame;
import com.veldalin.galaxyturtlelivewallpaper.stubs.WallpaperHost;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings screen runs in the wallpaper's process, so the wallpaper starts first. */
@RunWith(NewProcessRunner.class)
public class SettingsTest {
	/**
	 * Row positions in the screen's list; rows 3 and 5 are not used here.
	 */
	private static final int IMAGE_LIST = 0, ANIM_STARS = 1, SUN_SIZE = 2, STAR_TURTLE = 4, RATE_APP = 6;
	private SharedPreferences stored;
	private Preferences screen;
	private ListView rows;

	@Before
	public void openWithTheWallpaperRunning() throws Exception {
		stored = RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE);
		// commit writes synchronously, so the values are stored before the wallpaper starts and
		// reads them: set 2, 7 stars and the sun off.
		stored.edit().putString("imageList", "2").putInt("sbAnimStars", 7).putBoolean("cbSun", false).commit();
		new WallpaperHost();
		screen = Robolectric.buildActivity(Preferences.class).setup().get();
		rows = screen.getListView();
		WallpaperGame.initialized = false;
	}

	/**
	 * Builds a row view straight from the adapter, so its seek bar can be read without the list
	 * being laid out.
	 */
	private View row(int position) {
		return rows.getAdapter().getView(position, null, rows);
	}

	/**
	 * The shadow records the resource id a drawable was loaded from, so icons are compared by id.
	 */
	private static int iconOf(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	@Test
	public void screenShowsTheStoredSettings() {
		ImageListPreference images = (ImageListPreference) screen.findPreference("imageList");
		// Stored set "2" gives the third set's name and the space_2 icon.
		assertEquals("Golden nebula", images.getSummary());
		assertEquals(R.drawable.space_2, iconOf(images.getIcon()));
		assertEquals(7, ((SeekBar) ((ViewGroup) row(ANIM_STARS)).getChildAt(1)).getProgress());
		assertEquals(10, ((SeekBar) ((ViewGroup) row(ANIM_STARS)).getChildAt(1)).getMax());
		assertFalse(((android.preference.CheckBoxPreference) screen.findPreference("cbSun")).isChecked());
	}

	@Test
	public void imageSetDialogShowsEachSetWithItsIconAndChangesTheSet() {
		rows.performItemClick(null, IMAGE_LIST, 0);
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ListAdapter sets = dialog.getListView().getAdapter();
		assertEquals(3, sets.getCount());
		for (int i = 0; i < 3; i++) {
			View set = sets.getView(i, null, dialog.getListView());
			assertEquals(i == 2, ((CheckedTextView) set.findViewById(R.id.check)).isChecked());
			// Relies on space_0, space_1 and space_2 having consecutive resource ids.
			assertEquals(R.drawable.space_0 + i, iconOf(((ImageView) set.findViewById(R.id.image)).getDrawable()));
		}

		// Picking item 1 must update the summary and the icon, write "1" to both stores, and raise
		// initialized.
		shadowOf(dialog).clickOnItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Amber nebula", screen.findPreference("imageList").getSummary());
		assertEquals(R.drawable.space_1, iconOf(screen.findPreference("imageList").getIcon()));
		assertEquals("1", stored.getString("imageList", null));
		assertEquals("1", Gdx.app.getPreferences("preferences").getString("imageList"));
		assertTrue(WallpaperGame.initialized);
	}

	@Test
	public void seekBarAndCheckBoxChangesAreSavedAndRaisedOthersRefused() {
		SeekBar sunSize = (SeekBar) ((ViewGroup) row(SUN_SIZE)).getChildAt(1);
		sunSize.setProgress(8);
		// setProgress alone saves nothing. SeekBarPreference only stores a value when tracking
		// stops, so the test calls onStopTrackingTouch itself.
		shadowOf(sunSize).getOnSeekBarChangeListener().onStopTrackingTouch(sunSize);
		assertEquals(Integer.valueOf(8), Settings.sunSize);
		assertEquals(8, Gdx.app.getPreferences("preferences").getInteger("sbSunSize"));
		assertTrue(WallpaperGame.initialized);

		WallpaperGame.initialized = false;
		// Clicking a checkbox row toggles it. It was not stored as false, so the click turns the
		// star turtle off.
		rows.performItemClick(null, STAR_TURTLE, 0);
		assertFalse(Settings.starTurtleEnabled);
		assertFalse(Gdx.app.getPreferences("preferences").getBoolean("cbStarTurtle", true));
		assertTrue(WallpaperGame.initialized);

		WallpaperGame.initialized = false;
		// A change to the rate entry is refused: false is returned and initialized stays down.
		assertFalse(screen.onPreferenceChange(screen.findPreference("keyRateApp"), "x"));
		assertFalse(WallpaperGame.initialized);
	}

	@Test
	public void rateEntryOpensTheStoreOrElseTheWebPage() {
		// Without activity checks, the store intent is recorded as started.
		rows.performItemClick(null, RATE_APP, 0);
		assertEquals("market://details?id=com.veldalin.galaxyturtlelivewallpaper", shadowOf(screen).getNextStartedActivity().getDataString());

		// Now only a browser answers http VIEW intents, so the store intent fails and the web page
		// is opened instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ComponentName browser = new ComponentName("android.browser", "android.browser.Browser");
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("http");
		shadowOf(screen.getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(screen.getPackageManager()).addIntentFilterForActivity(browser, web);
		rows.performItemClick(null, RATE_APP, 0);
		assertEquals("http://play.google.com/store/apps/details?id=com.veldalin.galaxyturtlelivewallpaper",
				shadowOf(screen).getNextStartedActivity().getDataString());
	}
}

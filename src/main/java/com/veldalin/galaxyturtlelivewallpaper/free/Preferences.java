/*
 * Settings screen that copies each preference change into the static fields of Settings and saves
 * them. onPostCreate points the preference manager at the private "preferences" file, inflates the
 * screen and loads Settings. It then looks up each preference by key and registers this activity
 * as its listener, priming the image list from Settings so its summary and icon match.
 * onPreferenceChange copies the new value, saves and sets WallpaperGame.initialized; the rate item
 * opens the store.
 */
package com.veldalin.galaxyturtlelivewallpaper.free;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.veldalin.galaxyturtlelivewallpaper.R;
import com.veldalin.galaxyturtlelivewallpaper.config.Settings;
import com.veldalin.galaxyturtlelivewallpaper.game.WallpaperGame;

public class Preferences extends PreferenceActivity implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

	private ImageListPreference imageListPreference;
	private SeekBarPreference discworldSizePreference;
	private SeekBarPreference sunSizePreference;
	private SeekBarPreference animStarsPreference;
	private Preference rateAppPreference;

	private CheckBoxPreference starTurtlePreference;
	private CheckBoxPreference sunPreference;
	private Intent rateIntent;
	private Uri rateUri;
	private boolean clicked = false;

	/**
	 * Looks up a drawable named prefix plus the current value, so "space_" and "3" give "space_3".
	 * getIdentifier returns 0 when no such drawable exists.
	 */
	public void updateIcon(ImageListPreference pref, String prefix) {
		pref.setIcon(
				getResources().getIdentifier(
						prefix + pref.getValue(),
						"drawable", getPackageName()));
	}

	@Override
	protected void onPause() {
		if (clicked) {
			clicked = false;
		}
		super.onPause();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		// The name and mode must be set before addPreferencesFromResource, because the inflated
		// preferences read and write the file chosen at that point.
		getPreferenceManager().setSharedPreferencesName("preferences");
		getPreferenceManager().setSharedPreferencesMode(MODE_PRIVATE);
		addPreferencesFromResource(R.xml.preferences);
		Settings.load();

		imageListPreference = (ImageListPreference) findPreference("imageList");
		// Settings.imageList holds the index as text, so Integer.valueOf throws on any non-numeric
		// value.
		imageListPreference.setValueIndex(Integer.valueOf(Settings.imageList));
		imageListPreference.setSummary(imageListPreference.getEntry());
		updateIcon(imageListPreference, "space_");
		imageListPreference.setOnPreferenceChangeListener(this);
		imageListPreference.setEnabled(true);
		rateAppPreference = findPreference("keyRateApp");
		rateAppPreference.setOnPreferenceClickListener(this);
		sunSizePreference = (SeekBarPreference) findPreference("sbSunSize");
		sunSizePreference.setOnPreferenceChangeListener(this);

		animStarsPreference = (SeekBarPreference) findPreference("sbAnimStars");
		animStarsPreference.setOnPreferenceChangeListener(this);
		animStarsPreference.setEnabled(true);

		discworldSizePreference = (SeekBarPreference) findPreference("sbDiscworldSize");
		discworldSizePreference.setOnPreferenceChangeListener(this);
		discworldSizePreference.setEnabled(true);

		starTurtlePreference = (CheckBoxPreference) findPreference("cbStarTurtle");
		starTurtlePreference.setOnPreferenceChangeListener(this);
		starTurtlePreference.setEnabled(true);

		sunPreference = (CheckBoxPreference) findPreference("cbSun");
		sunPreference.setOnPreferenceChangeListener(this);

	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object value) {
		// Preferences are matched by identity against the fields bound in onPostCreate. Each cast
		// assumes the widget's value type: Integer for the seek bars, Boolean for the checkboxes.
		if (preference == imageListPreference) {
			// The list sends its entry value as a string. It is applied to the list right away so
			// the summary and icon show the new choice.
			Settings.imageList = value.toString();
			imageListPreference.setValueIndex(Integer.valueOf(Settings.imageList));
			imageListPreference.setSummary(imageListPreference.getEntry());
			updateIcon(imageListPreference, "space_");
		} else if (preference == discworldSizePreference) {
			Settings.discworldSize = (Integer) value;
		} else if (preference == sunSizePreference) {
			Settings.sunSize = (Integer) value;
		} else if (preference == animStarsPreference) {
			Settings.animStars = (Integer) value;
		 } else if (preference == starTurtlePreference) {
			Settings.starTurtleEnabled = (Boolean) value;
			starTurtlePreference.setChecked(Settings.starTurtleEnabled);
		} else if (preference == sunPreference) {
			Settings.sunEnabled = (Boolean) value;
			sunPreference.setChecked(Settings.sunEnabled);
		} else {
			// An unmatched preference returns false, which makes the framework drop the change and
			// skips the save below.
			return false;
		}

		// Reached only after a known preference was copied. Saving is followed by setting the
		// static flag shared with WallpaperGame, and returning true lets the framework persist the
		// value as well.
		Settings.save();
		WallpaperGame.initialized = true;
		return true;
	}

	@Override public boolean onPreferenceClick(Preference preference) {
		clicked = true;
		if (preference == rateAppPreference) {
			// Tries the store app's market: URI first. If no activity handles it, the same listing
			// opens as a web page. Every click returns true, marking it handled.
			rateUri = Uri.parse("market://details?id=com.veldalin.galaxyturtlelivewallpaper");
			rateIntent = new Intent(Intent.ACTION_VIEW, rateUri);
			try {
				startActivity(rateIntent);
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id=com.veldalin.galaxyturtlelivewallpaper")));
			}
			return true;
		} else {
			return true;
		}
	}
}

/*
 * Holds the wallpaper's options in static fields and moves them to and from libGDX preferences
 * named "preferences". load() copies the stored values in, falling back to the field defaults when
 * a key is missing; save() writes all six back under the same keys and flushes them to storage.
 */
package com.veldalin.galaxyturtlelivewallpaper.config;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.veldalin.galaxyturtlelivewallpaper.scene.WallpaperRenderer;

public class Settings {
	
	/**
	 * AssetLoader reads the "imageList" key from preferences, not this field, so a changed value
	 * reaches asset paths only after save().
	 */
	public static String imageList = "0";
	
	public static Boolean starTurtleEnabled = true;
    public static Boolean sunEnabled = true;

	/**
	 * Created when the class is first used, so Gdx.app must already be set by then.
	 */
	public static final Preferences preferences = Gdx.app.getPreferences("preferences");
	public static Integer animStars = 5;
	public static Integer discworldSize = 5;
	public static Integer sunSize = 5;
	
	public static void load() {
		// the presence of the keys is checked but not acted upon
		if (!preferences.contains("imageList") || !preferences.contains("cbSun") || !preferences.contains("sbSunSize") || !preferences.contains("sbAnimStars") || !preferences.contains("cbStarTurtle") || !preferences.contains("sbDiscworldSize")) {

	    }
		imageList = preferences.getString("imageList", "0");
		animStars = WallpaperRenderer.preferences.getInteger("sbAnimStars", 5);
		sunSize = WallpaperRenderer.preferences.getInteger("sbSunSize", 5);
		discworldSize = WallpaperRenderer.preferences.getInteger("sbDiscworldSize", 5);
		sunEnabled = WallpaperRenderer.preferences.getBoolean("cbSun", true);
		starTurtleEnabled = WallpaperRenderer.preferences.getBoolean("cbStarTurtle", true);
	}
	
	public static void save() {
		preferences.putString("imageList", imageList);
		preferences.putBoolean("cbSun", sunEnabled);
		preferences.putBoolean("cbStarTurtle", starTurtleEnabled);
		preferences.putInteger("sbAnimStars", animStars);
		preferences.putInteger("sbSunSize", sunSize);
		preferences.putInteger("sbDiscworldSize", discworldSize);
		preferences.flush();
	}
}

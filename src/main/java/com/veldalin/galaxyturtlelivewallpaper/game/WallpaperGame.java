/*
 * Entry point that shows one shared WallpaperScreen and loads the settings.
 */
package com.veldalin.galaxyturtlelivewallpaper.game;

import com.badlogic.gdx.Game;
import com.veldalin.galaxyturtlelivewallpaper.config.Settings;
import com.veldalin.galaxyturtlelivewallpaper.screen.WallpaperScreen;

public class WallpaperGame extends Game {
	public static boolean initialized = false;
	public static WallpaperScreen wallpaperScreen;
	public static float homeScreenOffset;

    @Override
    public void create() {
    	// The static screen outlives this instance, so a repeated create() reuses it.
    	if (wallpaperScreen == null) wallpaperScreen = new WallpaperScreen();
    	// setScreen() calls show(), so the renderer is created before Settings.load() runs.
    	setScreen(wallpaperScreen);
    	initialized = true;

    	Settings.load();
    	
        // Draws the first frame at once.
        super.render();
    }

    @Override
    public void dispose() {
        super.dispose();

        // Null only if create() never ran.
        if (wallpaperScreen != null) wallpaperScreen.dispose();
    }
}

package com.veldalin.galaxyturtlelivewallpaper.game;

import com.badlogic.gdx.e_2;
import com.veldalin.galaxyturtlelivewallpaper.config.Settings;
import com.veldalin.galaxyturtlelivewallpaper.screen.WallpaperScreen;

public class WallpaperGame extends e_2 {
	public static boolean initialized = false;
	public static WallpaperScreen renderer;
	public static float elapsedTime;

    @Override
    public void a() {
    	// The screen is held in a static field, so repeated calls reuse it.
    	if (renderer == null) renderer = new WallpaperScreen();
    	a(renderer);
    	initialized = true;

    	Settings.load();
    	
        super.b();
    }

    @Override
    public void e() {
        super.e();

        // Null only if a() never ran.
        if (renderer != null) renderer.e();
    }
}

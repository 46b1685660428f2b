/*
 * Runs the libGDX game as an Android live wallpaper. When the service creates its application, it
 * builds a configuration and passes it to initialize together with a wallpaper-aware subclass of
 * WallpaperGame. That subclass receives the backend's wallpaper callbacks. Of these, only the
 * scroll offset reaches the game, through an inherited field; preview changes and icon drops are
 * ignored.
 */
package com.veldalin.galaxyturtlelivewallpaper.free;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;
import com.veldalin.galaxyturtlelivewallpaper.game.WallpaperGame;

public class AndroidLauncher extends AndroidLiveWallpaperService {
    @Override
    public void onCreateApplication() {
        super.onCreateApplication();

        // Requests two samples for multisample anti-aliasing, turns accelerometer input on and
        // leaves compass input off.
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.numSamples = 2;
        config.useAccelerometer = true;
        config.useCompass = false;
        initialize(
            new LauncherWallpaper(),
            config
        );
    }

    public static class LauncherWallpaper extends WallpaperGame
            implements AndroidWallpaperListener {
        /**
         * Left empty, so switching between preview and the live home screen changes nothing in the
         * game.
         */
        @Override
        public void previewStateChange(boolean isPreview) {

        }

        @Override
        public void iconDropped(int x, int y) {

        }

        /**
         * Only the horizontal pixel offset is used. It is written straight into the inherited
         * homeScreenOffset field, so scrolling home-screen pages sets that field.
         */
        @Override
        public void offsetChange(
            float xOffset, float yOffset,
            float xOffsetStep, float yOffsetStep,
            int xPixelOffset, int yPixelOffset
        ) {
            homeScreenOffset = xPixelOffset;
        }
    }
}

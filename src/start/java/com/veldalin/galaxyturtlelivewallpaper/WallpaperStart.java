package com.veldalin.galaxyturtlelivewallpaper;

import com.veldalin.galaxyturtlelivewallpaper.scene.SpaceScene;
import com.veldalin.galaxyturtlelivewallpaper.scene.WallpaperRenderer;
import com.veldalin.galaxyturtlelivewallpaper.stubs.WallpaperHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the live wallpaper as the wallpaper picker does and draws some frames, printing what the
 * scene drew. Run it with: mvn -q test -Dtest=WallpaperStart
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperStart {

	@Test
	public void start() throws Exception {
		WallpaperHost host = new WallpaperHost();
		System.out.println("wallpaper started on a " + host.graphics.getWidth() + " x " + host.graphics.getHeight() + " surface");
		for (int second = 1; second <= 3; second++) {
			host.tilt(second, -second, 9.8f);
			host.drawFrames(30);
			System.out.printf("after %d frames: image set %s, %d stars, sun %s, star turtle %s, head at %.1f deg, tilt %.2f/%.2f,"
					+ " %d sprites in the largest batch, %d batches in the last frame%n",
					30 * second, WallpaperRenderer.preferences.getString("imageList", "0"), SpaceScene.starCount,
					SpaceScene.showSun ? "shown" : "hidden", SpaceScene.showStarTurtle ? "shown" : "hidden",
					SpaceScene.headSprite.getRotation(), SpaceScene.tiltOffset[0], SpaceScene.tiltOffset[1],
					WallpaperRenderer.particles.maxSpritesInBatch, WallpaperRenderer.particles.renderCalls);
		}
	}
}

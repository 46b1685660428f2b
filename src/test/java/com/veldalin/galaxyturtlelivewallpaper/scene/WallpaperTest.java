/*
 * Starts the wallpaper through WallpaperHost and checks what the renderer and scene hold
 * afterwards. The checks cover the scene built from stored settings, the turtle's animation,
 * accelerometer tilt, display rotation, home screen scrolling, surface size, the mirrored edge
 * pieces, reloading after a settings change and freeing shaders. NewProcessRunner gives each test
 * a fresh process, because the checks read static fields of SpaceScene, WallpaperRenderer,
 * AssetLoader and WallpaperGame.
 */
package com.veldalin.galaxyturtlelivewallpaper.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.WindowManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.veldalin.galaxyturtlelivewallpaper.NewProcessRunner;
import com.veldalin.galaxyturtlelivewallpaper.assets.AssetLoader;
import com.veldalin.galaxyturtlelivewallpaper.config.Settings;
import com.veldalin.galaxyturtlelivewallpaper.game.WallpaperGame;
import com.veldalin.galaxyturtlelivewallpaper.stubs.WallpaperHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Each test starts the wallpaper in a new process, through the service, as the picker does. */
@RunWith(NewProcessRunner.class)
public class WallpaperTest {

	/**
	 * Colour channels are floats, so they are compared within 0.01.
	 */
	private static void assertColor(float r, float g, float b, Color color) {
		assertEquals(r, color.r, 1e-2f);
		assertEquals(g, color.g, 1e-2f);
		assertEquals(b, color.b, 1e-2f);
	}

	@Test
	public void wallpaperDrawsTheSceneOfTheStoredSettings() throws Exception {
		// With these values the scene has 24 stars and no sun. The halo is 40 + 6 * 8 = 88 tall
		// and the disc world is (106 + 3 * 2) * 2 = 224 wide.
		RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
				.putString("imageList", "1").putInt("sbAnimStars", 4).putInt("sbSunSize", 6).putInt("sbDiscworldSize", 3)
				.putBoolean("cbSun", false).commit();
		new WallpaperHost().drawFrames(2);

		assertTrue(AssetLoader.assetManager.isLoaded("gfx/1/discworld.atlas"));
		assertEquals(1024, SpaceScene.backgroundTexture.getWidth());
		assertEquals(24, SpaceScene.starCount);
		// Index 23 is the last of the 24 stars.
		assertColor(1, 0.6f, 0.3f, SpaceScene.starSprites[23].getColor());
		assertFalse(SpaceScene.showSun);
		assertTrue(SpaceScene.showStarTurtle);
		assertEquals(40 + 6 * 8, SpaceScene.haloSprite.getHeight(), 0);
		assertEquals((106 + 3 * 2) * 2, SpaceScene.discWorldSprite.getWidth(), 0);
		assertTrue(WallpaperRenderer.particles.renderCalls > 0);
	}

	@Test
	public void turtleSwingsAndItsEyeBlinksOverFrames() throws Exception {
		WallpaperHost host = new WallpaperHost();
		host.drawFrames(20);
		// After 20 frames, the head and the tail have swung more than 3 degrees, in opposite
		// directions.
		assertTrue(SpaceScene.headSprite.getRotation() < -3);
		assertTrue(SpaceScene.tailSprite.getRotation() > 3);

		WallpaperRenderer.elapsedTime = 0;
		host.drawFrames(1);
		float eyeOpen = SpaceScene.tortoiseEyeSprite.getU();
		// At 0 s and at 25/8 s, the eye sprite shows different texture regions, so the blink has
		// changed frames.
		WallpaperRenderer.elapsedTime = 25 / 8f;
		host.drawFrames(1);
		assertNotEquals(eyeOpen, SpaceScene.tortoiseEyeSprite.getU(), 1e-4f);
	}

	@Test
	public void accelerometerTiltsTheCamera() throws Exception {
		WallpaperHost host = new WallpaperHost();
		host.drawFrames(1);
		assertEquals(0, WallpaperRenderer.camera.direction.x, 1e-4f);
		// The same smoothing as in the scene test gives 1.355 after three frames with a reading of
		// 5. One more frame turns the camera off centre.
		host.tilt(5, 0, 9.8f);
		host.drawFrames(3);
		assertEquals(1.355f, SpaceScene.tiltOffset[0], 1e-3f);
		host.drawFrames(1);
		assertNotEquals(0, WallpaperRenderer.camera.direction.x, 1e-2f);

		// Readings of 30 and -30 settle at the clamp of plus or minus 10 within 50 frames.
		host.tilt(30, -30, 0);
		host.drawFrames(50);
		assertEquals(10, SpaceScene.tiltOffset[0], 0);
		assertEquals(-10, SpaceScene.tiltOffset[1], 0);
	}

	@Test
	public void rotationMapsTheAxesAndSwitchesTheScale() throws Exception {
		WallpaperHost host = new WallpaperHost();
		host.tilt(3, 4, 9.8f);
		SpaceScene scene = new SpaceScene();
		float aspect = host.graphics.getWidth() / (float) host.graphics.getHeight();
		// The reading (3, 4) maps to (3, 4), (-4, 3), (-3, -4) and (4, -3) for rotations 0 to 3.
		// The scale is 2 in portrait and 1 in landscape.
		int[][] expected = {{3, 4, 2}, {-4, 3, 1}, {-3, -4, 2}, {4, -3, 1}};
		for (int rotation = 0; rotation < 4; rotation++) {
			shadowOf(((WindowManager) host.service.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()).setRotation(rotation);
			scene.updateOrientation();
			assertEquals(expected[rotation][0], scene.accelX, 1e-4f);
			assertEquals(expected[rotation][1], scene.accelY, 1e-4f);
			assertEquals(expected[rotation][2], SpaceScene.orientationScale);
			assertEquals(rotation % 2 == 0, scene.isPortrait);
			// viewScale is 80 divided by the surface's fixed aspect times the scale.
			assertEquals(80 / (aspect * SpaceScene.orientationScale), SpaceScene.viewScale, 1e-3f);
		}
	}

	@Test
	public void homeScreenOffsetAndSurfaceSizeReachTheWallpaper() throws Exception {
		WallpaperHost host = new WallpaperHost();
		// The home screen's pixel offset of -270 reaches homeScreenOffset after one frame.
		host.scrollHomeScreen(0.5f, -270);
		host.drawFrames(1);
		assertEquals(-270, WallpaperGame.homeScreenOffset, 0);

		// A surface resize is applied to the viewport's screen size without drawing a frame.
		host.changeSurfaceSize(640, 400);
		assertEquals(640, WallpaperRenderer.viewport.getScreenWidth());
		assertEquals(400, WallpaperRenderer.viewport.getScreenHeight());
		assertEquals(256, WallpaperRenderer.camera.position.x, 0);
	}

	@Test
	public void edgePiecesMirrorTheBorderAroundTheSquare() throws Exception {
		new WallpaperHost().drawFrames(1);
		SpaceScene scene = new SpaceScene();
		Texture texture = SpaceScene.backgroundTexture;
		// Pieces surround the 1024-wide, 512-high square. The side strips are 450 wide, and the
		// top and bottom strips are 225 high. Side pieces are flipped in x, and the top, bottom
		// and corners in y.
		Sprite[] pieces = scene.createEdgeSprites(texture, 512, 450, 450);
		SpaceScene.tiltOffset[0] = SpaceScene.tiltOffset[1] = 0;
		SpaceScene.orientationScale = 2;
		scene.positionEdgeSprites(pieces, texture, 512, 10, 10);
		// x, y, width, height of each piece: left, right, top, bottom, then the corners
		float[][] expected = {{-450, 0, 450, 512}, {1024, 0, 450, 512}, {0, 512, 1024, 225}, {0, -225, 1024, 225},
				{-450, 512, 450, 225}, {1024, 512, 450, 225}, {-450, -225, 450, 225}, {1024, -225, 450, 225}};
		for (int i = 0; i < 8; i++) {
			assertEquals("x of " + i, expected[i][0], pieces[i].getX(), 1e-3f);
			assertEquals("y of " + i, expected[i][1], pieces[i].getY(), 1e-3f);
			assertEquals("width of " + i, expected[i][2], pieces[i].getWidth(), 1e-3f);
			assertEquals("height of " + i, expected[i][3], pieces[i].getHeight(), 1e-3f);
			assertEquals(i != 2 && i != 3, pieces[i].isFlipX());
			assertEquals(i >= 2, pieces[i].isFlipY());
		}
		// the right strip is cut from the texture's right border
		assertEquals((1024 - 450) / 1024f, Math.min(pieces[1].getU(), pieces[1].getU2()), 1e-4f);
	}

	@Test
	public void settingsChangeReloadsTheSetOnTheNextFrameOnly() throws Exception {
		WallpaperHost host = new WallpaperHost();
		AssetManager loaded = AssetLoader.assetManager;
		host.drawFrames(1);
		// A frame with no change keeps the same AssetManager.
		assertSame(loaded, AssetLoader.assetManager);

		Settings.imageList = "2";
		Settings.save();
		// Raising the flag marks the saved set as changed. The next frame clears it, builds a new
		// AssetManager with set 2's files, and recolours the stars and glow.
		WallpaperGame.initialized = true;
		host.drawFrames(1);
		assertFalse(WallpaperGame.initialized);
		assertNotSame(loaded, AssetLoader.assetManager);
		assertTrue(AssetLoader.assetManager.isLoaded("gfx/2/space_2.png"));
		assertColor(1, 0.85f, 0.5f, SpaceScene.starSprites[0].getColor());
		assertColor(1, 0.75f, 0.4f, SpaceScene.glowTopSprite.getColor());
	}

	@Test
	public void disposeFreesTheParticlesAndTheShapeRenderer() throws Exception {
		new WallpaperHost();
		int shaders = ShaderProgram.getNumManagedShaderPrograms();
		Gdx.app.getApplicationListener().dispose();
		// Disposing the listener frees two managed programs: the particle batch's shader and the
		// shape renderer's.
		assertEquals(shaders - 2, ShaderProgram.getNumManagedShaderPrograms());
	}
}

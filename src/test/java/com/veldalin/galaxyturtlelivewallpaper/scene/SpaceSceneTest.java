/*
 * Unit tests of SpaceScene's limb swing and tilt arithmetic, run on a plain JVM with bare Sprites
 * and no GL context. Much of the scene's state is static, so each test assigns the sprites,
 * orientationScale and tiltOffset it uses before calling the scene's update and placement methods.
 */
package com.veldalin.galaxyturtlelivewallpaper.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.Sprite;
import org.junit.Test;

public class SpaceSceneTest {
	private final SpaceScene scene = new SpaceScene();

	@Test
	public void limbsSwingLikeDampedPendulumsTheTailStartingTheOtherWay() {
		Sprite[] parts = {SpaceScene.headSprite = new Sprite(), SpaceScene.frontLimbSprite = new Sprite(),
				SpaceScene.rearLimbSprite = new Sprite(), SpaceScene.tailSprite = new Sprite()};
		SpaceScene.orientationScale = 2;
		scene.resetAnimation();
		// After resetAnimation, a single update swings the head and both limbs negative and the
		// tail positive.
		scene.updateLimbs();
		assertTrue(parts[0].getRotation() < 0 && parts[1].getRotation() < 0 && parts[2].getRotation() < 0);
		assertTrue(parts[3].getRotation() > 0);

		float[] min = new float[4], max = new float[4];
		// min and max start at 0, and 3000 frames give each swing time to pass its limits and
		// decay.
		for (int frame = 0; frame < 3000; frame++) {
			scene.updateLimbs();
			for (int i = 0; i < 4; i++) {
				min[i] = Math.min(min[i], parts[i].getRotation());
				max[i] = Math.max(max[i], parts[i].getRotation());
			}
		}
		// each part turns past its limit on both sides, overshooting by less than 60%
		float[] limits = {10, 20, 5, 5};
		for (int i = 0; i < 4; i++) {
			assertTrue("part " + i + " min " + min[i], min[i] < -limits[i] && min[i] > -limits[i] * 1.6f);
			assertTrue("part " + i + " max " + max[i], max[i] >= limits[i] && max[i] < limits[i] * 1.6f);
		}
	}

	@Test
	public void tiltFollowsTheReadingsAndIsClampedWhereSpritesArePlaced() {
		SpaceScene.tiltOffset[0] = 0;
		scene.accelX = 5;
		// Each update moves the offset a tenth of the way to the reading: 0.5, then 0.5 + 0.45 =
		// 0.95, then 0.95 + 0.405 = 1.355.
		scene.updateTilt();
		assertEquals(0.5f, SpaceScene.tiltOffset[0], 1e-4f);
		scene.updateTilt();
		scene.updateTilt();
		assertEquals(1.355f, SpaceScene.tiltOffset[0], 1e-4f);

		SpaceScene.orientationScale = 2;
		SpaceScene.tiltOffset[0] = 15;
		SpaceScene.tiltOffset[1] = -15;
		Sprite sprite = new Sprite();
		// Offsets of 15 and -15 are clamped to 10 and -10. The size is 10 * 2 = 20. x = 100 * 2 +
		// 10 * 8.5 * 2 = 370 and y = 50 - 10 * 8.5 = -35.
		scene.positionSprite(sprite, 10, 20, 100, 50, 8.5f, 8.5f);
		assertEquals(10, SpaceScene.tiltOffset[0], 0);
		assertEquals(-10, SpaceScene.tiltOffset[1], 0);
		assertEquals(20, sprite.getWidth(), 0);
		assertEquals(20, sprite.getHeight(), 0);
		assertEquals(100 * 2 + 10 * 8.5f * 2, sprite.getX(), 1e-4f);
		assertEquals(50 - 10 * 8.5f, sprite.getY(), 1e-4f);

		// With zero tilt factors, only x is scaled by orientationScale: 200 and 50.
		scene.positionSprite(sprite, 10, 20, 100, 50, 0, 0);
		assertEquals(200, sprite.getX(), 0);
		assertEquals(50, sprite.getY(), 0);
	}
}

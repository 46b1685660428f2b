package com.badlogic.gdx.utils.c;

import com.badlogic.gdx.graphics.a_2;
import com.badlogic.gdx.utils.w;

/**
 * Always uses w.stretch scaling with the given world size and camera.
 */
public class b extends a {
	public b(float worldWidth, float worldHeight, a_2 camera) {
		super(w.stretch, worldWidth, worldHeight, camera);
	}
}

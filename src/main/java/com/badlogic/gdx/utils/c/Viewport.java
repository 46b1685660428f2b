package com.badlogic.gdx.utils.c;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector3;

public abstract class Viewport {
	// world size
	protected float a;
	protected float b;

	// size of the area drawn on screen
	protected int c;
	protected int d;

	// position of the area drawn on screen
	protected int e;
	protected int f_2;

	protected Camera g;

	private final Vector3 h = new Vector3();

	public final void apply () {
		Gdx.gl.glViewport(e, f_2, c, d);
		g.viewportWidth = a;
		g.viewportHeight = b;
		g.update();
	}

	public final void a(int width, int height) {
		a(width, height, false);
	}

	/**
	 * Width and height are ignored here; subclasses set c, d, e and f_2 before calling this.
	 */
	public void a(int width, int height, boolean centerCamera) {
		Gdx.gl.glViewport(e, f_2, c, d);

		g.viewportWidth = a;
		g.viewportHeight = b;
		// Centering puts the camera at half the world size.
		if (centerCamera) g.position.set(a / 2, b / 2, 0);
		g.update();
	}
}

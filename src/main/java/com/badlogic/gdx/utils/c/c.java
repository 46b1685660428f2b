package com.badlogic.gdx.utils.c;

import com.badlogic.gdx.f;
import com.badlogic.gdx.graphics.a_2;
import com.badlogic.gdx.math.h;

public abstract class c {
	// world size
	protected float a;
	protected float b;

	// size of the area drawn on screen
	protected int c;
	protected int d;

	// position of the area drawn on screen
	protected int e;
	protected int f_2;

	protected a_2 g;

	private final h h = new h();

	public final void a () {
		f.g.glViewport(e, f_2, c, d);
		g.j = a;
		g.k = b;
		g.a();
	}

	public final void a(int width, int height) {
		a(width, height, false);
	}

	/**
	 * Width and height are ignored here; subclasses set c, d, e and f_2 before calling this.
	 */
	public void a(int width, int height, boolean centerCamera) {
		f.g.glViewport(e, f_2, c, d);

		g.j = a;
		g.k = b;
		// Centering puts the camera at half the world size.
		if (centerCamera) g.a.a(a / 2, b / 2, 0);
		g.a();
	}
}

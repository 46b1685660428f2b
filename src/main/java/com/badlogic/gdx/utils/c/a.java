package com.badlogic.gdx.utils.c;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Scaling;

public class a extends Viewport {
	private Scaling h;

	public a(Scaling scaling, float worldWidth, float worldHeight, Camera camera) {
		this.h = scaling;
		this.a = worldWidth;
		this.b = worldHeight;
		this.g = camera;
	}

	@Override
	public void a(int screenWidth, int screenHeight, boolean centerCamera) {
		Vector2 scaled = h.apply(a, b, screenWidth, screenHeight);

		c = Math.round(scaled.x);
		d = Math.round(scaled.y);

		// center the scaled area on the screen
		e = (screenWidth - c) / 2;
		f_2 = (screenHeight - d) / 2;

		super.a(screenWidth, screenHeight, centerCamera);
	}
}

package com.badlogic.gdx.utils.c;

import com.badlogic.gdx.graphics.a_2;
import com.badlogic.gdx.math.g;
import com.badlogic.gdx.utils.w;

public class a extends c {
	private w h;

	public a(w scaling, float worldWidth, float worldHeight, a_2 camera) {
		this.h = scaling;
		this.a = worldWidth;
		this.b = worldHeight;
		this.g = camera;
	}

	@Override
	public void a(int screenWidth, int screenHeight, boolean centerCamera) {
		g scaled = h.a(a, b, screenWidth, screenHeight);

		c = Math.round(scaled.d);
		d = Math.round(scaled.e);

		// center the scaled area on the screen
		e = (screenWidth - c) / 2;
		f_2 = (screenHeight - d) / 2;

		super.a(screenWidth, screenHeight, centerCamera);
	}
}

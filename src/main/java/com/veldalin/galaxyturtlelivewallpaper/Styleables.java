package com.veldalin.galaxyturtlelivewallpaper;

/**
 * The styleables that the views and preferences read, as aapt generates them into R.
 */
public final class Styleables {
	public static final class Styleable {
		public static final int[] ImageListPreference = R.styleable.ImageListPreference;
	}
}

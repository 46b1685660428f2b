/*
 * Stand-in for the device's EGL context (android-all's EGLContextImpl makes a native GLImpl).
 * Robolectric has no OpenGL, so this context has no GL: the wallpaper's renderer gets its GL10
 * from the start instead.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
	long mEGLContext;

	public EGLContextImpl(long ctx) {
		mEGLContext = ctx;
	}

	@Override
	public GL getGL() {
		return null;
	}
}

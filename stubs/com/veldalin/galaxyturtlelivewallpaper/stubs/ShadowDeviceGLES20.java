/*
 * Stand-in for the device's OpenGL ES 2.0 driver, which Robolectric lacks: its GLES20 draws
 * nothing and answers 0 or null. This shadow also names a GL version and says that every shader
 * compiles and every program links, so that libGDX's ShaderProgram, SpriteBatch and
 * ShapeRenderer can be made. Other queries keep Robolectric's answers.
 */
package com.veldalin.galaxyturtlelivewallpaper.stubs;

import android.opengl.GLES20;
import java.nio.IntBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

@Implements(GLES20.class)
public class ShadowDeviceGLES20 extends ShadowGLES20 {

	@Implementation
	protected static String glGetString(int name) {
		return name == GLES20.GL_VERSION ? "OpenGL ES 2.0" : "";
	}

	@Implementation
	protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
		params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? GLES20.GL_TRUE : 0);
	}

	@Implementation
	protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
		params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? GLES20.GL_TRUE : 0);
	}
}

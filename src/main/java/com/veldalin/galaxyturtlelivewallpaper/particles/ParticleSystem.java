/*
 * Extends libGDX's SpriteBatch so that every fragment it draws gets a brightness and contrast
 * adjustment. The public constructor compiles a ShaderProgram from the two source strings and
 * hands it to the private constructor. That constructor passes the program to SpriteBatch, keeps
 * it so that begin can set the two uniforms, and records once whether it compiled and what its log
 * said. dispose frees the batch and then the program.
 */
package com.veldalin.galaxyturtlelivewallpaper.particles;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

/**
 * Sprite batch drawn with its own shader, which shifts every colour by brightness and scales it
 * around mid grey by contrast. Both are read when a batch begins; 0 and 1 leave colours as they are.
 */
public class ParticleSystem extends SpriteBatch {

	/**
	 * Passes the colour and texture coordinates through unchanged, except that alpha is multiplied
	 * by 255/254. The position is transformed by u_projTrans, which SpriteBatch sets.
	 */
	static final String VERTEX_SHADER = "attribute vec4 " + ShaderProgram.POSITION_ATTRIBUTE + ";\n"
			+ "attribute vec4 " + ShaderProgram.COLOR_ATTRIBUTE + ";\n"
			+ "attribute vec2 " + ShaderProgram.TEXCOORD_ATTRIBUTE + "0;\n"
			+ "uniform mat4 u_projTrans;\n"
			+ "varying vec4 v_color;\n"
			+ "varying vec2 v_texCoords;\n"
			+ "void main() {\n"
			+ "   v_color = " + ShaderProgram.COLOR_ATTRIBUTE + ";\n"
			+ "   v_color.a = v_color.a * (255.0/254.0);\n"
			+ "   v_texCoords = " + ShaderProgram.TEXCOORD_ATTRIBUTE + "0;\n"
			+ "   gl_Position = u_projTrans * " + ShaderProgram.POSITION_ATTRIBUTE + ";\n"
			+ "}\n";

	/**
	 * For example, a channel of 0.7 with contrast 2 and brightness 0.1 becomes (0.7 - 0.5) * 2 +
	 * 0.5 + 0.1 = 1.0. Alpha is left untouched. The uniform names here must match the names set in
	 * begin.
	 */
	static final String FRAGMENT_SHADER = "#ifdef GL_ES\n"
			+ "precision mediump float;\n"
			+ "#endif\n"
			+ "varying vec4 v_color;\n"
			+ "varying vec2 v_texCoords;\n"
			+ "uniform sampler2D u_texture;\n"
			+ "uniform float brightness;\n"
			+ "uniform float contrast;\n"
			+ "void main() {\n"
			+ "  vec4 color = v_color * texture2D(u_texture, v_texCoords);\n"
			+ "  color.rgb = (color.rgb - 0.5) * contrast + 0.5 + brightness;\n"
			+ "  gl_FragColor = color;\n"
			+ "}\n";

	/**
	 * These fields are only read in begin, so a change takes effect from the next batch, not from
	 * one already begun.
	 */
	public float brightness = 0, contrast = 1;
	public final boolean isCompiled;
	public final String log;
	private final ShaderProgram shader;

	public ParticleSystem(int size) {
		this(size, new ShaderProgram(VERTEX_SHADER, FRAGMENT_SHADER));
	}

	/**
	 * A separate constructor lets the same program both reach super and be kept in a field.
	 */
	private ParticleSystem(int size, ShaderProgram shader) {
		super(size, shader);
		this.shader = shader;
		isCompiled = shader.isCompiled();
		log = shader.getLog();
	}

	@Override
	public void begin() {
		super.begin();
		// The uniforms are set after super.begin, because that call binds the shader they belong
		// to.
		shader.setUniformf("brightness", brightness);
		shader.setUniformf("contrast", contrast);
	}

	@Override
	public void dispose() {
		// The batch did not create this shader, so it is freed here as well.
		super.dispose();
		shader.dispose();
	}
}

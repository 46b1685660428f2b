/*
 * Stand-in for the device's part in running a live wallpaper: what the wallpaper picker, the
 * system's wallpaper manager and GLSurfaceView's GL thread do on a phone. Robolectric has no
 * EGL, so GLSurfaceView never renders; this host calls libGDX's renderer callbacks itself with a
 * GL10 that only answers glGetString. The app's own code runs unchanged.
 */
package com.veldalin.galaxyturtlelivewallpaper.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.opengl.GLES20;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.WindowManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.veldalin.galaxyturtlelivewallpaper.free.AndroidLauncher;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import javax.microedition.khronos.opengles.GL10;
import org.robolectric.Robolectric;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

public class WallpaperHost {
	public final AndroidLauncher service;
	public final WallpaperService.Engine engine;
	public final AndroidGraphics graphics;
	private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
			(proxy, method, args) -> method.getName().equals("glGetString") ? GLES20.glGetString((Integer) args[0]) : null);
	private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

	/** Starts the wallpaper as the picker shows it: service, engine, surface at the display's size, visible. */
	public WallpaperHost() throws Exception {
		Context context = org.robolectric.RuntimeEnvironment.getApplication();
		shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
		DisplayMetrics display = new DisplayMetrics();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(display);

		service = Robolectric.buildService(AndroidLauncher.class).create().get();
		engine = service.onCreateEngine();
		attach(engine);
		SurfaceHolder holder = engine.getSurfaceHolder();
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, display.widthPixels, display.heightPixels);
		ReflectionHelpers.setField(engine, "mReportedVisible", true);
		engine.onVisibilityChanged(true);

		graphics = (AndroidGraphics) Gdx.graphics;
		graphics.onSurfaceCreated(gl, null);
		graphics.onSurfaceChanged(gl, display.widthPixels, display.heightPixels);
	}

	/** The system attaches an engine before using it; here it only gets its not-a-preview state. */
	private static void attach(WallpaperService.Engine engine) throws Exception {
		Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		unsafeField.setAccessible(true);
		Object unsafe = unsafeField.get(null);
		Class<?> wrapper = Class.forName(WallpaperService.class.getName() + "$IWallpaperEngineWrapper");
		Object attached = unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, wrapper);
		ReflectionHelpers.setField(engine, "mIWallpaperEngine", attached);
	}

	public void drawFrames(int count) {
		for (int i = 0; i < count; i++) graphics.onDrawFrame(gl);
	}

	public void changeSurfaceSize(int width, int height) {
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, width, height);
		graphics.onSurfaceChanged(gl, width, height);
	}

	public void scrollHomeScreen(float xOffset, int xPixelOffset) {
		engine.onOffsetsChanged(xOffset, 0, 0.25f, 0, xPixelOffset, 0);
	}

	public void tilt(float x, float y, float z) {
		SensorManager sensors = (SensorManager) service.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {x, y, z}).build());
	}
}

package com.veldalin.galaxyturtlelivewallpaper.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.veldalin.galaxyturtlelivewallpaper.assets.AssetLoader;
import com.veldalin.galaxyturtlelivewallpaper.particles.ParticleSystem;

/**
 * The preferences are fetched in a static initializer, so this class must not load before Gdx.app
 * is set.
 */
public class WallpaperRenderer {

	//Scene container class
	private SpaceScene scene;
	//Graphics viewports and camera
	public static Camera camera;
	public static Viewport viewport;
	//User setting storage
	public static final Preferences preferences = Gdx.app.getPreferences(
			"preferences");
	//Shape renderer using the camera projection
	private ShapeRenderer projectionRenderer;
 	public static Vector3 tempVector = new Vector3();
 	//Timer for animations
 	public static float elapsedTime = 0;
 	//Particle system
 	public static ParticleSystem particles;
 
	
	public WallpaperRenderer(SpaceScene scene) {
		
		this.scene = scene;
		
	}

	/**
	 * initStars reads the textures, so it runs after AssetLoader.load. If particles.isCompiled is
	 * false, the log is printed and creation continues.
	 */
	public void create() {

		//Create camera with window size
		setupCamera();

		//Load graphics assets
		AssetLoader.load();
		
		//Initialize scene
		scene.initStars();
		scene.resetAnimation();

		//Create particle system
		particles = new ParticleSystem(100);
		
		//Print the compile log if compiling failed
		if (!particles.isCompiled)
        {
            System.err.println(particles.log);
        }
	}
	 
	/**
	 * Order matters. loadSettings may rebuild assets, and updateOrientation sets orientationScale,
	 * which the camera and every positionSprite call use. camera.update must run before particles
	 * receives camera.combined. layoutSprites runs before updateTilt, so sprites use the previous
	 * frame's tilt.
	 */
	public void render(float delta) {
		
		elapsedTime += Gdx.graphics.getDeltaTime();
	
		//Update all sprite attributes and motion
		scene.loadSettings();
		scene.updateOrientation();
		scene.applyTiltToCamera(1.3f * scene.orientationScale, 1.3f);
		
		//Update camera matrices
		camera.update();
		//Use the camera projection for the particle system
		particles.setProjectionMatrix(camera.combined);
		//Clear screen and render sprites
		Gdx.gl.glClearColor(0, 0, 0, 1);
		// The coverage bit is added only when the buffer uses coverage sampling.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT | (Gdx.graphics.getBufferFormat().coverageSampling ? GL20.GL_COVERAGE_BUFFER_BIT_NV : 0));
		Gdx.gl.glEnable(GL20.GL_BLEND);

		//Create sprites based on user settings
		scene.layoutSprites();
		scene.updateTilt();
		
		//Set background sprites
		scene.positionSprite(scene.backgroundSprite, 512, 512, 0, 0, 10, 10);
		scene.positionEdgeSprites(scene.backgroundPieces, scene.backgroundTexture, 512, 10, 10);

		//Add star turtle shadow sprite
		scene.positionSprite(scene.shadowSprite, 180, 120, 230 - 75, 270 - 100, 0, 0);
		//Add star turtle sprites
		scene.positionSprite(scene.headSprite, 100, 75, 244 - 75, 270 - 115, 0, 0);
		scene.positionSprite(scene.frontLimbSprite, 28, 65, 350 - 75, 270 - 105, 0, 0);
		scene.positionSprite(scene.tailSprite, 20, 18, 268 - 75, 270 - 26, 0, 0);
		scene.positionSprite(scene.rearLimbSprite, 26, 24, 249 - 75, 270 - 39, 0, 0);
	
		scene.updateLimbs();
		
		//Add background edges to cover any gaps caused by tilt
		scene.positionSprite(scene.glowTopSprite, 512, 512, 0, 0, 8.5f, 8.5f);
		scene.positionEdgeSprites(scene.topEdgePieces, scene.topEdgeTexture, 512, 8.5f, 8.5f);

		scene.positionSprite(scene.glowMiddleSprite, 512, 512, 0, 0, 7, 7);
		scene.positionEdgeSprites(scene.middleEdgePieces, scene.middleEdgeTexture, 512, 7, 7);

		scene.positionSprite(scene.glowBottomSprite, 512, 512, 0, 0, 5.5f, 5.5f);
		scene.positionEdgeSprites(scene.bottomEdgePieces, scene.bottomEdgeTexture, 512, 5.5f, 5.5f);
		
		
		// Slider value 5 gives brightness 0 and contrast 1.0; each step changes them by 0.08.
		particles.brightness = -0.4f + 0.08f*scene.brightness;
		particles.contrast = 0.6f + 0.08f*scene.contrast;
		particles.begin();

		//Background, glow, and edge sprites
		scene.backgroundSprite.draw(particles);
		
		for (int i = 0; i < 8; i++) {
			scene.backgroundPieces[i].draw(particles);
		}
		scene.glowTopSprite.draw(particles);
		
		for (int i = 0; i < 8; i++) {
			scene.topEdgePieces[i].draw(particles);
		}
		
		scene.glowMiddleSprite.draw(particles);
		for (int i = 0; i < 8; i++) {
			scene.middleEdgePieces[i].draw(particles);
			
		}
		scene.glowBottomSprite.draw(particles);
		
		for (int i = 0; i < 8; i++) {
			scene.bottomEdgePieces[i].draw(particles);
		}
		
		//Small star animation particles
		for (int i = 0; i < scene.starCount; i++) {
			scene.starSprites[i].draw(particles);
		}
	
		//Only render halo if show sun is enabled
		if (scene.showSun) {
			scene.haloSprite.draw(particles);
		}

		//Render star turtle if enabled
		if (scene.showStarTurtle) {
			
			// Drawn in order, so the head after the limbs, tail and shadow ends up on top.
			scene.frontLimbSprite.draw(particles);
			scene.rearLimbSprite.draw(particles);
			scene.tailSprite.draw(particles);
			scene.shadowSprite.draw(particles);
			scene.discWorldSprite.draw(particles);
			scene.headSprite.draw(particles);
			scene.tortoiseEyeSprite.draw(particles);
			
			
		}

		particles.end();
		
	}

	/**
	 * The position set here is replaced each frame by updateOrientation and applyTiltToCamera. The
	 * StretchViewport maps a 512 × 512 world onto any screen shape.
	 */
	public void setupCamera() {
		//Create perspective camera and set rendering properties
		camera = new PerspectiveCamera(90, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		camera.position.set(512, 256, 257);
		camera.lookAt(512, 256, 256);
		camera.near = 0.1f;
		camera.far = 1024f;

		//Stretch viewport to use any aspect ratio
		viewport = new StretchViewport(512, 512, camera);
		viewport.apply();

		//Setup shape renderer with the camera projection
		projectionRenderer = new ShapeRenderer();
		projectionRenderer.setProjectionMatrix(camera.combined);

	}

	public void dispose() {
		projectionRenderer.dispose();
	}
	
	
}

package com.veldalin.galaxyturtlelivewallpaper.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.veldalin.galaxyturtlelivewallpaper.assets.AssetLoader;
import com.veldalin.galaxyturtlelivewallpaper.config.Settings;
import com.veldalin.galaxyturtlelivewallpaper.game.WallpaperGame;

public class SpaceScene {

	//Default image list id
	public static String defaultImageList = "1";
	//User tweakable settings
	public static int starCount = 60, sunSize = 5;
	//Motion velocity
	float headVelocity = 0, frontLimbVelocity = 0, rearLimbVelocity = 0, tailVelocity = 0;
	//Movement booleans
	public static boolean headSwingingBack, frontLimbSwinging, rearLimbSwinging, tailSwinging = true;
	//Device being in landscape or portrait orientation
	boolean isPortrait = true;

	//Star positions as fractions of the background size, and star scales
	public static float[] starXs = new float[starCount];
	public static float[] starYs = new float[starCount];
	public static float[] starScales = new float[starCount];
	//Accelerometer data
	float accelX, accelY;
	//Movement sensors to control speed of movements, damping prevents spasmic movement
	final float damping = 0.90f;
	float headAngle = 0, frontLimbAngle = 0, rearLimbAngle = 0, tailAngle = 0;
	//Data tilt offset from accelerometers, used to make background motion realistic
	//Index 0 = x movement, index 1 y movement
	public static float[] tiltOffset = new float[3];

	//Multipler to view scale to camera vs sprite size changes
	public static float viewScale = 1;
	public static int discWorldSize = 5;
	public static int orientationScale = 2;
	public static int brightness, contrast;
	String imageId, loadedImageId;
	public static boolean showSun = true, showStarTurtle = true;

	//Textures for the sun, glow, background, stars, edges, and halo
	public static Texture discWorldTexture, tortoiseEyeTexture, backgroundTexture, starTexture;
	public static Texture topEdgeTexture, middleEdgeTexture, bottomEdgeTexture, haloTexture;

	//Texture regions for creating animations
	public static Animation<TextureRegion> discWorldRegion, tortoiseEyeRegion, haloRegion;
	public static Animation<TextureRegion>[] starRegions = new Animation[starCount];

	//Background image sprites, includes space images, edges, and glow effect
	public static Sprite backgroundSprite, glowTopSprite, glowMiddleSprite, glowBottomSprite;
	public static Sprite[] backgroundPieces, topEdgePieces, middleEdgePieces, bottomEdgePieces;
	//Star tint color
	public static float tintRed = 1, tintGreen = 1, tintBlue = 1;
	//Star Turtle image sprites
	public static Sprite headSprite, rearLimbSprite, frontLimbSprite, tailSprite, shadowSprite;
	//Disc world, halo and tortoise eye sprites
	public static Sprite tortoiseEyeSprite,haloSprite, discWorldSprite;
	//Star animation sprites
	public static Sprite[] starSprites = new Sprite[starCount];

	//Background edge sprite piece Widths and Heights
		float[] spriteHalfWidths = new float[8];
		float[] spriteHalfHeights= new float[8];
		
	/**
	 * Splits the sheet into FRAME_COLS × FRAME_ROWS equal cells, ordered row by row. Cell size
	 * uses integer division, so leftover pixels are dropped. Each frame lasts 1 / framesPerSecond
	 * seconds; 24 fps gives about 0.042 s.
	 */
	public Animation createTiledAnimation(Texture type, int FRAME_COLS, int FRAME_ROWS, float framesPerSecond) {

		// Utilize TextureRegion from LibGDX, to split a spritesheet
		TextureRegion[][] tmp = TextureRegion.split(type, type.getWidth() / FRAME_COLS, type.getHeight() / FRAME_ROWS);

		// Empty TextureRegion array, used by Animation
		TextureRegion[] frames = new TextureRegion[FRAME_COLS * FRAME_ROWS];

		// Fill the frames array using the tiled spritesheet values
		int index = 0;
		for (int i = 0; i < FRAME_ROWS; i++) {

			for (int j = 0; j < FRAME_COLS; j++) {

				frames[index++] = tmp[i][j];
			}
		}

		// Instantiate a new animation with
		// a framerate of 1 / length of specified period in seconds (from spritesheet)
		return new Animation(1 / framesPerSecond, frames);
	}
		
	/**
	 * Runs every frame from render. The settings are read each time, but assets are rebuilt only
	 * while WallpaperGame.initialized is set. The flag is then cleared, so the rebuild
	 * runs once per raise.
	 */
	public void loadSettings() {

		//Load settings
		imageId = WallpaperRenderer.preferences.getString("imageList", "0");

		// The slider value is multiplied by 6, so the default 5 gives 30 stars, and the count
		// always splits into exact thirds in layoutSprites. The star arrays were sized with 60
		// entries, so the count must stay at or below 60. layoutSprites reads starRegions up to
		// this count, and initStars only fills them in the branch below.
		starCount = WallpaperRenderer.preferences.getInteger("sbAnimStars", 5) * 6;
		sunSize = WallpaperRenderer.preferences.getInteger("sbSunSize", 5);
		discWorldSize = WallpaperRenderer.preferences.getInteger("sbDiscworldSize", 5);
		showSun = WallpaperRenderer.preferences.getBoolean("cbSun", true);
		showStarTurtle = WallpaperRenderer.preferences.getBoolean("cbStarTurtle", true);

		brightness = WallpaperRenderer.preferences.getInteger("sbBrightness", 5);
		contrast = WallpaperRenderer.preferences.getInteger("sbContrast", 5);

		//Load changes
		if (WallpaperGame.initialized) {
			AssetLoader.load();
			initStars();
			loadBackgroundAssets();
			WallpaperGame.initialized = false;

		}

	}

	/**
	 * The camera is reset to a fixed spot one unit in front of z = 172 before rotating, so
	 * rotations never build up across frames. This replaces the position set in updateOrientation.
	 */
	public void applyTiltToCamera(float tiltScaleX, float tiltScaleY) {

		//Set camera on device tilt, to create a parallax like motion
		WallpaperRenderer.camera.position.set(256 * orientationScale, 256, 172 + 1);
		WallpaperRenderer.camera.lookAt(256 * orientationScale, 256, 172);
		WallpaperRenderer.camera.rotate(Vector3.Y, tiltOffset[0] * tiltScaleX);
		WallpaperRenderer.camera.rotate(Vector3.X, -(tiltOffset[1] * tiltScaleY));

	}

	/**
	 * Clamps the shared tilt to ±10 on every call, so the stored value itself is limited and the
	 * next updateTilt filters from it. Width and x are multiplied by orientationScale; height and
	 * y are not. The tilt shift is tilt × scale, also widened on x: tilt 10 with scale 8.5 in
	 * portrait moves x by 10 × 8.5 × 2 = 170. A scale of 0 pins the sprite in place.
	 */
	public void positionSprite(Sprite sprite, float width, float height, float x, float y, float scaleX, float scaleY) {

		if (tiltOffset[0] > 10) {

			tiltOffset[0] = 10;

		} else if (tiltOffset[0] < -10) {

			tiltOffset[0] = -10;

		}

		if (tiltOffset[1] > 10) {

			tiltOffset[1] = 10;

		} else if (tiltOffset[1] < -10) {

			tiltOffset[1] = -10;

		}

		//Set sprite size
		sprite.setSize(width * orientationScale, height);
		float newX = x * orientationScale + (tiltOffset[0] * scaleX * orientationScale);
		float newY = y + (tiltOffset[1] * scaleY);
		sprite.setPosition(newX, newY);

	}

	/**
	 * Places the eight pieces around a size × size square at the origin: 0 left, 1 right, 2 above,
	 * 3 below, and 4 to 7 in the corners. Sizes come from whatever the latest createEdgeSprites
	 * call stored, so all edge sets share one set of sizes.
	 */
	public void positionEdgeSprites(Sprite[] pieces, Texture texture, float size, float scaleX, float scaleY) {

		positionSprite(pieces[0], spriteHalfWidths[0], spriteHalfHeights[0], 0 - spriteHalfWidths[0], 0, scaleX, scaleY);
		positionSprite(pieces[1], spriteHalfWidths[1], spriteHalfHeights[1], size, 0, scaleX, scaleY);
		positionSprite(pieces[2], spriteHalfWidths[2], spriteHalfHeights[2], 0, size, scaleX, scaleY);
		positionSprite(pieces[3], spriteHalfWidths[3], spriteHalfHeights[3], 0, 0 - spriteHalfHeights[3], scaleX, scaleY);
		positionSprite(pieces[4], spriteHalfWidths[4], spriteHalfHeights[4], 0 - spriteHalfWidths[4], size, scaleX, scaleY);
		positionSprite(pieces[5], spriteHalfWidths[5], spriteHalfHeights[5], size, size, scaleX, scaleY);
		positionSprite(pieces[6], spriteHalfWidths[6], spriteHalfHeights[6], 0 - spriteHalfWidths[6], 0 - spriteHalfHeights[6], scaleX, scaleY);
		positionSprite(pieces[7], spriteHalfWidths[7], spriteHalfHeights[7], size, 0 - spriteHalfHeights[7], scaleX, scaleY);

	}

	/**
	 * Cuts eight border pieces: edgeWidth-wide full-height strips at the left and right,
	 * full-width edgeHeight strips at the top and bottom, and four edgeWidth × edgeHeight corners.
	 * Each piece is flipped so the image continues as a reflection past the border when tilt
	 * shifts it. Overwrites spriteHalfWidths and spriteHalfHeights.
	 */
	public Sprite[] createEdgeSprites(Texture texture, float size, int edgeWidth, int edgeHeight) {

		// Texels per world unit. A 1024-wide texture with size 512 gives 2, so a 450-texel strip
		// becomes 225 units.
		float textureWidth = texture.getWidth() / size;
		float textureHeight = texture.getHeight() / size;

		Sprite[] pieces = new Sprite[8];

		TextureRegion topLeftEdge = new TextureRegion(texture, 0, 0, edgeWidth, texture.getHeight());
		pieces[0] = new Sprite(topLeftEdge);

		TextureRegion topRightEdge = new TextureRegion(texture, texture.getWidth() - edgeWidth, 0, edgeWidth, texture.getHeight());
		pieces[1] = new Sprite(topRightEdge);

		TextureRegion topEdge = new TextureRegion(texture, 0, 0, texture.getWidth(), edgeHeight);
		pieces[2] = new Sprite(topEdge);

		TextureRegion bottomEdge = new TextureRegion(texture, 0, texture.getHeight() - edgeHeight, texture.getWidth(), edgeHeight);
		pieces[3] = new Sprite(bottomEdge);

		TextureRegion bottomLeftCorner = new TextureRegion(texture, 0, 0, edgeWidth, edgeHeight);
		pieces[4] = new Sprite(bottomLeftCorner);

		TextureRegion bottomRightCorner = new TextureRegion(texture, texture.getWidth() - edgeWidth, 0, edgeWidth, edgeHeight);
		pieces[5] = new Sprite(bottomRightCorner);

		TextureRegion topLeftCorner = new TextureRegion(texture, 0, texture.getHeight() - edgeHeight, edgeWidth, edgeHeight);
		pieces[6] = new Sprite(topLeftCorner);

		TextureRegion topRightCorner = new TextureRegion(texture, texture.getWidth() - edgeWidth, texture.getHeight() - edgeHeight, edgeWidth, edgeHeight);
		pieces[7] = new Sprite(topRightCorner);

		pieces[0].flip(true, false);
		pieces[1].flip(true, false);
		pieces[2].flip(false, true);
		pieces[3].flip(false, true);
		pieces[4].flip(true, true);
		pieces[5].flip(true, true);
		pieces[6].flip(true, true);
		pieces[7].flip(true, true);

		for (int i = 0; i < 8; i++) {

			spriteHalfWidths[i] = pieces[i].getWidth() / textureWidth;
			spriteHalfHeights[i] = pieces[i].getHeight() / textureHeight;

		}

		return pieces;

	}

	/**
	 * Needs at least 8 cells, since frames 0 to 7 are used. The sequence holds frame 0 for 25
	 * entries, then plays 1 to 7 and back down to 1, for 38 entries per loop. At 8 fps one loop
	 * takes 4.75 s, about 3.1 s of it resting on frame 0.
	 */
	public Animation createPingPongAnimation(Texture texture, int FRAME_COLS, int FRAME_ROWS, float framesPerSecond) {

		TextureRegion[][] tmp = TextureRegion.split(texture, texture.getWidth() / FRAME_COLS, texture.getHeight() / FRAME_ROWS);

		TextureRegion[] frames = new TextureRegion[FRAME_COLS * FRAME_ROWS];

		int index = 0;
		for (int i = 0; i < FRAME_ROWS; i++) {

			for (int j = 0; j < FRAME_COLS; j++) {

				frames[index++] = tmp[i][j];
			}
		}

		// Instantiate a new animation with a framerate of 1 / length of
		// specified
		// period in seconds (from spritesheet)
		return (new Animation(1 / framesPerSecond, frames[0], frames[0], frames[0], frames[0], frames[0], 
				frames[0], frames[0], frames[0], frames[0], frames[0], frames[0],
				frames[0], frames[0], frames[0], frames[0], frames[0], frames[0], 
				frames[0], frames[0], frames[0], frames[0], frames[0], frames[0], 
				frames[0], frames[0], frames[1], frames[2], 
				frames[3], frames[4], frames[5], frames[6], frames[7],frames[6], frames[5],frames[4], frames[3],frames[2],frames[1]));

	}

	/**
	 * finishLoading blocks until the new texture is ready, and an old one still in this manager is
	 * freed only after that. The glow sprites and edge textures must already exist.
	 */
	public void loadBackgroundAssets() {
		//Load new background assets textures
		AssetLoader.assetManager.load("gfx/" + Settings.preferences.getString("imageList", "0") + "/space_" + this.imageId + ".png", Texture.class);

		//Wait to load textures
		AssetLoader.assetManager.finishLoading();

		//Remove old textures if needed
		if (loadedImageId != null) {
			if (this.imageId.equals(loadedImageId) == false) {
				if (AssetLoader.assetManager.isLoaded("gfx/" + loadedImageId + "/space_" + loadedImageId + ".png")) {

					AssetLoader.assetManager.unload("gfx/" + loadedImageId + "/space_" + loadedImageId + ".png");
				}

			}
		}

		//Create background edges and glow effect sprites
		backgroundTexture = AssetLoader.assetManager.get("gfx/" + Settings.preferences.getString("imageList", "0") + "/space_" + this.imageId
						+ ".png");

		backgroundSprite = new Sprite(backgroundTexture);
		float textureSize = 512;
		backgroundPieces = createEdgeSprites(backgroundTexture, textureSize, 450, 450);
		topEdgePieces = createEdgeSprites(topEdgeTexture, textureSize, 450, 450);
		middleEdgePieces = createEdgeSprites(middleEdgeTexture, textureSize, 450, 450);
		bottomEdgePieces = createEdgeSprites(bottomEdgeTexture, textureSize, 450, 450);

		//Update glow effect color depending on background image set
		//Glow color of the center sprites and of the edge pieces
		float glowR = 0.4f, glowG = 0.8f, glowB = 1.0f;
		float edgeR = 0.4f, edgeG = 0.8f, edgeB = 1.0f;
		//Star tint color
		float r = 1.0f;
		float g = 0.6f;
		float b = 0.25f;

		// Set 1 gives the star tint (1, 0.6, 0.3) and set 2 gives (1, 0.85, 0.5). Any other id
		// keeps the blue glow and (1, 0.6, 0.25).
		switch (this.imageId) {
			case "1":
				glowR = 1.0f;
				glowG = 0.65f;
				glowB = 0.3f;
				edgeR = 1.0f;
				edgeG = 0.55f;
				edgeB = 0.3f;
				b = 0.3f;
				break;
			case "2":
				glowR = 1.0f;
				glowG = 0.75f;
				glowB = 0.4f;
				edgeR = 1.0f;
				edgeG = 0.75f;
				edgeB = 0.4f;
				g = 0.85f;
				b = 0.5f;
				break;
			default:
				//Image set "0" and any other set use the blue glow
				break;
		}

		// Alpha falls from 0.95 on the top layer to 0.85 on the bottom one. The edge pieces use
		// the same alpha per layer.
		glowTopSprite.setColor(glowR, glowG, glowB, 0.95f);
		glowMiddleSprite.setColor(glowR, glowG, glowB, 0.9f);
		glowBottomSprite.setColor(glowR, glowG, glowB, 0.85f);

		for (int i = 0; i < 8; i++) {

			topEdgePieces[i].setColor(edgeR, edgeG, edgeB, 0.95f);
			middleEdgePieces[i].setColor(edgeR, edgeG, edgeB, 0.9f);
			bottomEdgePieces[i].setColor(edgeR, edgeG, edgeB, 0.85f);

		}

		tintRed = r;
		tintGreen = g;
		tintBlue = b;
		loadedImageId = this.imageId;

	}

	/**
	 * Low-pass filter: each call moves the offset 10% of the way toward the reading, so from 0
	 * toward 5 it goes 0.5, 0.95, 1.355. The step is per call, not per second, so settling time
	 * follows the frame rate.
	 */
	public void updateTilt() {

		//Calculate tilt offset
		tiltOffset[0] = tiltOffset[0] * damping + accelX * (1 - damping);
		tiltOffset[1] = tiltOffset[1] * damping + accelY * (1 - damping);

	}

	/**
	 * Maps the accelerometer axes onto screen axes for each rotation. An unknown rotation returns
	 * with the raw readings and keeps the previous scales. In portrait, viewScale is (40 + sunSize
	 * × 8) divided by twice the aspect ratio: sunSize 5 on 1080×1920 gives 80 / 1.125 ≈ 71.1.
	 */
	public void updateOrientation() {
		//Update view orientation and scaling

		//Get accelerometer data
		accelX = Gdx.input.getAccelerometerX();
		accelY = Gdx.input.getAccelerometerY();
		int rotation = Gdx.input.getRotation();

		//Determine if device is in landscape or portrait mode
		switch (rotation) {
			case 0:
				isPortrait = true;
				break;
			case 180:
				isPortrait = true;
				accelX = -Gdx.input.getAccelerometerX();
				accelY = -Gdx.input.getAccelerometerY();
				break;
			case 90:
				isPortrait = false;
				accelX = -Gdx.input.getAccelerometerY();
				accelY = Gdx.input.getAccelerometerX();
				break;
			case 270:
				isPortrait = false;
				accelX = Gdx.input.getAccelerometerY();
				accelY = -Gdx.input.getAccelerometerX();
				break;
			default:
				//Unknown rotation, keep the current view
				return;
		}

		//Set the viewport based on orientation
		if (isPortrait) {
			//Center the camera on the viewport
			WallpaperRenderer.camera.position.set(WallpaperRenderer.camera.viewportWidth / 2, WallpaperRenderer.camera.viewportHeight / 2, 1);

			//Two background textures shown across the screen
			orientationScale = 2;
			//Calculate view scale from the sun size setting and the screen aspect ratio
			viewScale = (40 + sunSize * 8) / ((Gdx.graphics.getWidth() * 2) / ((float) Gdx.graphics.getHeight()));	

		} else {
			// With sunSize 5 on 1920×1080 this gives 80 / 1.778 = 45.
			WallpaperRenderer.camera.position.set(WallpaperRenderer.camera.viewportWidth / 2, WallpaperRenderer.camera.viewportHeight / 2, 1);
			//Only half the background texture shown on the x axis
			orientationScale = 1;
			//Calculate view scale from the sun size setting and the screen aspect ratio
			viewScale = (40 + sunSize * 8) / (Gdx.graphics.getWidth() / ((float) Gdx.graphics.getHeight()));	

		}

	}

	/**
	 * Positions fall between 0.15 and 0.85 of the 512-unit background, that is 76.8 to 435.2. Each
	 * star gets its own rate of 6 to 14 fps. Only the first starCount entries are filled.
	 */
	public void initStars() {

		//Base halo, disc world and tortoise eye animations, used for creating custom sprites
		haloRegion = createTiledAnimation(haloTexture, 4, 6, 18f);
		discWorldRegion = createTiledAnimation(discWorldTexture, 3, 8, 24f);
		tortoiseEyeRegion = createPingPongAnimation(tortoiseEyeTexture, 4, 2, 8f);

		for (int i = 0; i < starCount; i++) {
			//Calculate an x position, scale is from 0 to 1
			starXs[i] = (float) Math.random() * 0.7f + 0.15f;
			starYs[i] = (float) Math.random() * 0.7f + 0.15f;
			//Scale between 0.5 and 1
			starScales[i] = (float) Math.random() * 0.5f + 0.5f;
			//Random speed for seperate particles
			starRegions[i] = createPingPongAnimation(starTexture, 4, 2, (float) (6 + Math.random() * 8));

		}

	}

	/**
	 * Builds new sprites every frame from the current key frames. Stars are split into thirds with
	 * sizes 10, 15 and 20 and tilt scales 8.5, 7 and 5.5, the same scales render uses for the top,
	 * middle and bottom glow layers. With 30 stars the thirds are 0–9, 10–19 and 20–29.
	 */
	public void layoutSprites() {
		//Create discworld images and star particle sprites

		//Create halo
		haloSprite = new Sprite(haloRegion.getKeyFrame(WallpaperRenderer.elapsedTime, true));
		// Width is viewScale, which positionSprite widens further; height is 40 + sunSize × 8,
		// which is 80 by default.
		positionSprite(haloSprite, viewScale, 40 + sunSize * 8, 280, 280, 4.0f, 4.0f);

		//Create disc world
		discWorldSprite = new Sprite(discWorldRegion.getKeyFrame(WallpaperRenderer.elapsedTime, true));
		// With the default discWorldSize of 5 this is 116 × 60 at x 177.
		positionSprite(discWorldSprite, 106 + discWorldSize * 2, 50 + discWorldSize * 2, 182 - discWorldSize * 1, 263, 0.0f, 0.0f);

		//Create tortoise eye
		tortoiseEyeSprite = new Sprite(tortoiseEyeRegion.getKeyFrame(WallpaperRenderer.elapsedTime, true));
		positionSprite(tortoiseEyeSprite, 9, 9, 313, 254, 0.0f, 0.0f);

		//Calculate star animation sprites sizes and color
		//First section has the smallest particles with the most tilt movement
		for (int i = 0; i < starCount / 3; i++) {

			starSprites[i] = new Sprite(starRegions[i].getKeyFrame(WallpaperRenderer.elapsedTime, true));
			starSprites[i].setColor(tintRed, tintGreen, tintBlue, 1);

			positionSprite(starSprites[i], starScales[i] * 10, starScales[i] * 10, starXs[i] * 512, starYs[i] * 512, 8.5f, 8.5f);

		}
		//Second section has medium sized particles
		for (int i = starCount / 3; i < starCount * 2 / 3; i++) {

			starSprites[i] = new Sprite(starRegions[i].getKeyFrame(WallpaperRenderer.elapsedTime, true));
			starSprites[i].setColor(tintRed, tintGreen, tintBlue, 1);

			positionSprite(starSprites[i], starScales[i] * 15, starScales[i] * 15, starXs[i] * 512, starYs[i] * 512, 7.0f, 7.0f);

		}
		for (int i = starCount * 2 / 3; i < starCount; i++) {
			
			//Third section has the largest particles with the least tilt movement
			starSprites[i] = new Sprite(starRegions[i].getKeyFrame(WallpaperRenderer.elapsedTime, true));
 			starSprites[i].setColor(tintRed, tintGreen, tintBlue, 1);

			positionSprite(starSprites[i], starScales[i] * 20, starScales[i] * 20, starXs[i] * 512, starYs[i] * 512, 5.5f, 5.5f);

		}

	}

	/**
	 * The tail starts in the opposite direction to the other parts.
	 */
	public void resetAnimation() {
		
		headVelocity = 0 ;
		frontLimbVelocity = 0 ;
		rearLimbVelocity = 0;
		tailVelocity = 0 ;
		headSwingingBack = true;
		frontLimbSwinging = true;
		rearLimbSwinging = true;
		tailSwinging = false;
		
		
	}
	/**
	 * Each part swings like a damped pendulum. Velocity drifts toward the other side a little each
	 * frame, and the step per frame is the base speed minus |velocity| × 1.5. Right after a turn
	 * the step is negative, so the part overshoots slightly before it reverses. For example, head
	 * velocity 0.19 gives a step of 0.2 − 0.285 = −0.085, and the head only turns back once
	 * |velocity| falls below about 0.133, roughly 57 frames later.
	 */
	public void updateLimbs() {

		//Update Star Turtle
		//Simulate a simple physics swing motion for limb movement
		//Set the rotation point of each limb sprite
		headSprite.setOrigin(80 * orientationScale, 75);
		frontLimbSprite.setOrigin(14 * orientationScale, 60);
		rearLimbSprite.setOrigin(20 * orientationScale, 9);
		tailSprite.setOrigin(26 * orientationScale, 12);
		//Record previous frames angle
		headAngle = headSprite.getRotation();
		frontLimbAngle = frontLimbSprite.getRotation();
		rearLimbAngle = rearLimbSprite.getRotation();
		tailAngle = tailSprite.getRotation();
		//Slow down the movement to simulate a force pulling the limb back into a neutral position
		if (headAngle >= 0) { 
			headVelocity -= 0.001f;
		}
		if (headAngle < 0) { 
			headVelocity += 0.001f; 
		}
		//Swing the head forward
		if (!headSwingingBack) {
			headAngle += 0.2f - Math.abs(headVelocity) * 1.5f;
			//Set new frames angle
			headSprite.setRotation(headAngle);

			//Change directions once limb reaches a nearly extended angle on each side
			if (headAngle >= 10) { 
				headVelocity = 0.19f;
				//Swing back
				headSwingingBack = true;	
			}
		} 
		// This is a separate if, not an else, so when the block above flips the flag, the reverse
		// swing also runs in the same frame.
		if (headSwingingBack) { 
			headAngle -= 0.2f - Math.abs(headVelocity) * 1.5f;

			headSprite.setRotation(headAngle);

			if (headAngle < -10) { 
				headVelocity = -0.19f;
				//Swing forward
				headSwingingBack = false;
			}
		}
	
		//Limb swinging movement code as above
		//Front limb
		if (frontLimbAngle >= 0) { 
			frontLimbVelocity -= 0.002f; 
		}
		if (frontLimbAngle < 0) {
			frontLimbVelocity += 0.002f;
		}
		if (!frontLimbSwinging) { 
			frontLimbAngle += 0.4f - Math.abs(frontLimbVelocity) * 1.5f;
			//Set new frame
			frontLimbSprite.setRotation(frontLimbAngle);
	
			if (frontLimbAngle >= 20) {
				//Reverse direction
				frontLimbVelocity = 0.38f;
				frontLimbSwinging = true;
 
			}
		}
		if (frontLimbSwinging) {
			frontLimbAngle -= 0.4f - Math.abs(frontLimbVelocity) * 1.5f;
			frontLimbSprite.setRotation(frontLimbAngle);
			if (frontLimbAngle < -20) {
				//Reverse direction
				frontLimbVelocity = -0.38f;
				frontLimbSwinging = false;

			}
		}	
		//Rear limb
		if (rearLimbAngle >= 0) {
			rearLimbVelocity -= 0.0038f;
			
		}
		if (rearLimbAngle < 0) {
			rearLimbVelocity += 0.0035f;
		}
		if (rearLimbSwinging == false) {
			rearLimbAngle += 0.4f - Math.abs(rearLimbVelocity) * 1.5f;
			//Set new frame
			rearLimbSprite.setRotation(rearLimbAngle);
	
			if (rearLimbAngle >= 5) {
				//Reverse direction
				rearLimbVelocity = 0.38f;
				rearLimbSwinging = true;
		
			}
		}
		if (rearLimbSwinging) {
			rearLimbAngle -= 0.4f - Math.abs(rearLimbVelocity) * 1.5f;
			rearLimbSprite.setRotation(rearLimbAngle);
			if (rearLimbAngle < -5) {
				//Reverse direction
				rearLimbVelocity = -0.35f;
				rearLimbSwinging = false;
	

			}
		}
		//Tail
		if (tailAngle >= 0) { 
				tailVelocity -= 0.0035f;
		}
		if (tailAngle < 0) {
				tailVelocity += 0.0038f; 
			
		}
		if (tailSwinging == false) {
				tailAngle += 0.4f - Math.abs(tailVelocity) * 1.5f;
			//Set new frame
			tailSprite.setRotation(tailAngle);
			if (tailAngle >= 5) {
				//Reverse direction
				tailVelocity = 0.35f;
				tailSwinging = true;
			}
		}
		if (tailSwinging) {
			tailAngle -= 0.4f - Math.abs(tailVelocity) * 1.5f;
			tailSprite.setRotation(tailAngle);
			if (tailAngle < -5) {
				//Reverse direction
				tailVelocity = -0.38f;
				tailSwinging = false;
			}
		}
		//End Update Star Turtle
			
	}
		
		
	
	

}

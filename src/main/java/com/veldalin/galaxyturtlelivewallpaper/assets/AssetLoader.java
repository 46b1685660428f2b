/*
 * Loads the wallpaper's graphics through a libGDX AssetManager and hands them to static fields of
 * SpaceScene. load() queues an atlas and textures, blocks until all are loaded, then runs
 * loadTextures() before createSprites(), because the three edge sprites are built from textures
 * that loadTextures() stores. Paths under the folder named by the "imageList" preference follow
 * that setting, while the star files are shared.
 */
package com.veldalin.galaxyturtlelivewallpaper.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.veldalin.galaxyturtlelivewallpaper.config.Settings;
import com.veldalin.galaxyturtlelivewallpaper.scene.SpaceScene;

public class AssetLoader {

    /**
     * Replaced on each load(); the atlas and textures handed to SpaceScene belong to it and are
     * freed when it is disposed.
     */
    public static AssetManager assetManager;
	public static TextureAtlas atlas;
	
	public static void load() {
		// Every reload rebuilds all sprites from the new manager, so the old one's textures go.
		if (assetManager != null) assetManager.dispose();
		assetManager = new AssetManager();
		// With "imageList" set to "2", this queues "gfx/2/discworld.atlas"; get() later needs the
		// exact same string, so the key is re-read with the same default each time.
		assetManager.load("gfx/" + Settings.preferences.getString("imageList", "0") + "/discworld.atlas", TextureAtlas.class);
		assetManager.load("gfx/" + Settings.preferences.getString("imageList", "0") + "/sun_1_1024_1536.png", Texture.class);
		assetManager.load("gfx/" + Settings.preferences.getString("imageList", "0") + "/disc_1_1920_1760.png", Texture.class);
		assetManager.load("gfx/star_bright.png", Texture.class);
		assetManager.load("gfx/" + Settings.preferences.getString("imageList", "0") + "/tortoise_eye.png", Texture.class);
		assetManager.load("gfx/stars_layer_0_0.png", Texture.class);
		assetManager.load("gfx/stars_layer_1_1.png", Texture.class);
		assetManager.load("gfx/stars_layer_2_0.png", Texture.class);

		// Blocks until every queued asset is loaded; get() throws for assets not yet loaded, so
		// nothing below may run before this.
		assetManager.finishLoading();
		
		atlas = assetManager.get("gfx/" + Settings.preferences.getString("imageList", "0") + "/discworld.atlas");
		loadTextures();
		createSprites();
	}
	
	public static void createSprites() {
		SpaceScene.glowTopSprite = new Sprite(SpaceScene.topEdgeTexture);
		SpaceScene.glowMiddleSprite = new Sprite(SpaceScene.middleEdgeTexture);
		SpaceScene.glowBottomSprite = new Sprite(SpaceScene.bottomEdgeTexture);		
		// These sprites wrap atlas regions rather than whole textures, so they stay usable only
		// while the manager owning the atlas is alive.
		SpaceScene.shadowSprite = new Sprite(atlas.findRegion("tortoise"));
		SpaceScene.headSprite = new Sprite(atlas.findRegion("plavnik_0"));
		SpaceScene.frontLimbSprite = new Sprite(atlas.findRegion("plavnik_1"));
		SpaceScene.rearLimbSprite = new Sprite(atlas.findRegion("plavnik_2"));
		SpaceScene.tailSprite = new Sprite(atlas.findRegion("plavnik_3"));
	}
	
	public static void loadTextures() {
		SpaceScene.haloTexture = assetManager.get("gfx/" + Settings.preferences.getString("imageList", "0") + "/sun_1_1024_1536.png");
		SpaceScene.discWorldTexture = assetManager.get("gfx/" + Settings.preferences.getString("imageList", "0") + "/disc_1_1920_1760.png");
	    SpaceScene.tortoiseEyeTexture = assetManager.get("gfx/" + Settings.preferences.getString("imageList", "0") + "/tortoise_eye.png");
	    SpaceScene.starTexture = assetManager.get("gfx/star_bright.png");
	    SpaceScene.topEdgeTexture = assetManager.get("gfx/stars_layer_0_0.png");
	    SpaceScene.middleEdgeTexture = assetManager.get("gfx/stars_layer_1_1.png");
	    SpaceScene.bottomEdgeTexture = assetManager.get("gfx/stars_layer_2_0.png");
	}
}

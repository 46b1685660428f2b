package com.veldalin.galaxyturtlelivewallpaper.assets;

import com.badlogic.gdx.a.e;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.j;
import com.veldalin.galaxyturtlelivewallpaper.config.Settings;
import com.veldalin.galaxyturtlelivewallpaper.scene.SpaceScene;

public class AssetLoader {

    public static e assetManager;
	public static l atlas;
	
	public static void load() {
		assetManager = new e();
		// Themed assets sit under a folder named by imageList, default "0"; star_bright and the
		// star layers are shared.
		assetManager.b("gfx/" + Settings.preferences.getString("imageList", "0") + "/discworld.atlas", l.class);
		assetManager.b("gfx/" + Settings.preferences.getString("imageList", "0") + "/sun_1_1024_1536.png", j.class);
		assetManager.b("gfx/" + Settings.preferences.getString("imageList", "0") + "/disc_1_1920_1760.png", j.class);
		assetManager.b("gfx/star_bright.png", j.class);
		assetManager.b("gfx/" + Settings.preferences.getString("imageList", "0") + "/tortoise_eye.png", j.class);
		assetManager.b("gfx/stars_layer_0_0.png", j.class);
		assetManager.b("gfx/stars_layer_1_1.png", j.class);
		assetManager.b("gfx/stars_layer_2_0.png", j.class);

		// Must follow every queued path and precede the lookups below, which fetch by the same
		// path strings.
		assetManager.b();
		
		// Each path rereads imageList, so it must not change during load or the lookups miss the
		// queued paths.
		atlas = assetManager.a("gfx/" + Settings.preferences.getString("imageList", "0") + "/discworld.atlas");
		loadTextures();
		// Runs after loadTextures because the glow sprites wrap the edge textures assigned there.
		createSprites();
	}
	
	public static void createSprites() {
		SpaceScene.glowTopSprite = new com.badlogic.gdx.graphics.g2d.j(SpaceScene.topEdgeTexture);
		SpaceScene.glowMiddleSprite = new com.badlogic.gdx.graphics.g2d.j(SpaceScene.middleEdgeTexture);
		SpaceScene.glowBottomSprite = new com.badlogic.gdx.graphics.g2d.j(SpaceScene.bottomEdgeTexture);		
		// These region names must exist in the atlas of the selected folder.
		SpaceScene.shadowSprite = new com.badlogic.gdx.graphics.g2d.j(atlas.a("tortoise"));
		SpaceScene.headSprite = new com.badlogic.gdx.graphics.g2d.j(atlas.a("plavnik_0"));
		SpaceScene.frontLimbSprite = new com.badlogic.gdx.graphics.g2d.j(atlas.a("plavnik_1"));
		SpaceScene.rearLimbSprite = new com.badlogic.gdx.graphics.g2d.j(atlas.a("plavnik_2"));
		SpaceScene.tailSprite = new com.badlogic.gdx.graphics.g2d.j(atlas.a("plavnik_3"));
	}
	
	public static void loadTextures() {
		SpaceScene.haloTexture = assetManager.a("gfx/" + Settings.preferences.getString("imageList", "0") + "/sun_1_1024_1536.png");
		SpaceScene.sunTexture = assetManager.a("gfx/" + Settings.preferences.getString("imageList", "0") + "/disc_1_1920_1760.png");
	    SpaceScene.tortoiseEyeTexture = assetManager.a("gfx/" + Settings.preferences.getString("imageList", "0") + "/tortoise_eye.png");
	    SpaceScene.starTexture = assetManager.a("gfx/star_bright.png");
	    SpaceScene.topEdgeTexture = assetManager.a("gfx/stars_layer_0_0.png");
	    SpaceScene.middleEdgeTexture = assetManager.a("gfx/stars_layer_1_1.png");
	    SpaceScene.bottomEdgeTexture = assetManager.a("gfx/stars_layer_2_0.png");
	}
}

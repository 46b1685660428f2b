/*
 * Adapts the libGDX Screen callbacks to one SpaceScene and the WallpaperRenderer built around it:
 * show() creates the renderer, render() passes each frame's delta time on, and resize() refits the
 * shared viewport and camera.
 */
package com.veldalin.galaxyturtlelivewallpaper.screen;

import com.badlogic.gdx.Screen;
import com.veldalin.galaxyturtlelivewallpaper.scene.SpaceScene;
import com.veldalin.galaxyturtlelivewallpaper.scene.WallpaperRenderer;

public class WallpaperScreen implements Screen {
	private SpaceScene world;
	private WallpaperRenderer renderer;
	
	/**
	 * Only builds the objects; renderer.create() waits until show().
	 */
	public WallpaperScreen() {
		world = new SpaceScene();
		renderer = new WallpaperRenderer(world);
	}
	
	@Override
	public void show() {
		renderer.create();
	}

	@Override
	public void render(float dt) {
	    renderer.render(dt);
	}

	@Override
	public void resize(int width, int height) {
		// The viewport takes the new size, then the camera is recentered at half of its
		// viewportWidth and viewportHeight.
		WallpaperRenderer.viewport.update(width, height);
		WallpaperRenderer.camera.position.set (WallpaperRenderer.camera.viewportWidth / 2, WallpaperRenderer.camera.viewportHeight / 2, 0);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

    /**
     * Frees the shared particles before the renderer itself.
     */
    public void dispose() {
        WallpaperRenderer.particles.dispose();
        renderer.dispose();
    }
}

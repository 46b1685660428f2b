package com.veldalin.galaxyturtlelivewallpaper.screen;

import com.badlogic.gdx.m;
import com.veldalin.galaxyturtlelivewallpaper.scene.SpaceScene;

public class WallpaperScreen implements m {
	private SpaceScene world;
	private com.veldalin.galaxyturtlelivewallpaper.scene.WallpaperRenderer renderer;
	
	public WallpaperScreen() {
		world = new SpaceScene();
		renderer = new com.veldalin.galaxyturtlelivewallpaper.scene.WallpaperRenderer(world);
	}
	
	@Override
	public void a() {
		renderer.create();
	}

	@Override
	public void a(float dt) {
	    renderer.render(dt);
	}

	@Override
	public void a(int width, int height) {
		// The frame buffer takes the new size, then the camera is recentered at half of its j and
		// k.
		com.veldalin.galaxyturtlelivewallpaper.scene.WallpaperRenderer.frameBuffer.a(width, height);
		com.veldalin.galaxyturtlelivewallpaper.scene.WallpaperRenderer.camera.a.a (com.veldalin.galaxyturtlelivewallpaper.scene.WallpaperRenderer.camera.j / 2, com.veldalin.galaxyturtlelivewallpaper.scene.WallpaperRenderer.camera.k / 2, 0);
	}

	@Override
	public void b() {
	}

	@Override
	public void c() {
	}

	@Override
	public void d() {
	}

    public void e() {
        // Particles live in a static field of WallpaperRenderer, so this disposes them for every
        // holder of that field.
        com.veldalin.galaxyturtlelivewallpaper.scene.WallpaperRenderer.particles.dispose();
    }
}

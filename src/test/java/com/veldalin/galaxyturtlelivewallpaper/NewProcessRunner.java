package com.veldalin.galaxyturtlelivewallpaper;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Runs each test in a sandbox of its own, as a new app process, so that the app's statics (the
 * preferences that Settings and WallpaperRenderer take from the running wallpaper) start afresh.
 */
public class NewProcessRunner extends RobolectricTestRunner {

	public NewProcessRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquireClass("process." + method.getName()).build();
	}
}

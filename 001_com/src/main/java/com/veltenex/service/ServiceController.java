package com.veltenex.service;

import android.app.Application;
import android.content.Intent;

import com.veltenex.app.AppInitializer;

/**
 * Stops the app's core service when the application terminates.
 */
public final class ServiceController {

	private static ServiceController instance;

	public static synchronized ServiceController getInstance() {
		if (instance == null) {
			instance = new ServiceController();
		}
		return instance;
	}

	private ServiceController() {
	}

	/** Stops the core service; nothing happens when it is not running. */
	public void stop() {
		Application app = AppInitializer.getApplication();
		if (app != null) {
			app.stopService(new Intent(app, BBCoreService.class));
		}
	}
}

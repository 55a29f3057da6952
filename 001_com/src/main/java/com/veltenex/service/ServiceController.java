package com.veltenex.service;

import android.app.Application;
import android.content.Intent;

import com.veltenex.app.AppInitializer;

/**
 * Stops the app's services (the core service and the file service) when the application
 * terminates or the user logs out.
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

	/** Stops every service of the app; one that is not running is left as it is. */
	public void stop() {
		Application app = AppInitializer.getApplication();
		if (app != null) {
			app.stopService(new Intent(app, BBCoreService.class));
			app.stopService(new Intent(app, BBFileService.class));
		}
	}
}

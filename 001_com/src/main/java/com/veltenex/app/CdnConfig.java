package com.veltenex.app;

public interface CdnConfig
{
	/**
	 * Evaluated once when the interface is initialised, using debugMode as it stands at that
	 * moment.
	 */
	String url = AppConfig.debugMode ? "http://cdn.example/client/android/app_mm.json" : "http://cdn.example/client/android/app.json";
}

/*
 * Builds the app JSON URL from cdnHost, using app_mm.json in debug mode; it is computed once, when
 * the interface is first used.
 */
package com.veltenex.app;

public interface CdnConfig
{
	String url = AppConfig.debugMode ? AppConfig.cdnHost + "client/android/app_mm.json" : AppConfig.cdnHost + "client/android/app.json";
}

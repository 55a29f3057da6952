package com.veltenex.app;

import android.app.Application;
import android.content.Context;

/** The application and its home screen, as the bars, clubs, buzz and games code reach them. */
public final class AppContext
{
	public static Application getInstance()
	{
		return AppInitializer.getApplication();
	}

	public static Context getContext()
	{
		return AppInitializer.getApplication();
	}

	/** The screen that opens the app, where a screen left as the task's root goes back to. */
	public static Class<?> getHomeActivityClass()
	{
		return AppInitializer.getLaunchActivity();
	}
}

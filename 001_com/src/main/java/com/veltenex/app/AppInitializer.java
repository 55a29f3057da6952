/*
 * Holds the Application and the activities used for restarts, and runs start-up and shutdown work.
 * The constructor stores the Application in a static field that the other methods read, so it must
 * run before initFramework, updateLocale or restartApp; onTerminate clears that field again.
 * initFramework installs the crash handler, may submit stored crash logs, makes sure the main loop
 * exists, applies the language, records screen size and the current year in AppConfig, then loads
 * server info. updateLocale also posts an InitTask so listeners hear about the locale change.
 */
package com.veltenex.app;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.veltenex.crash.CrashHandlerInstaller;
import com.veltenex.crash.CrashLogScanner;
import com.veltenex.loop.MainThread;
import com.veltenex.media.AppSessionManager;
import com.veltenex.media.LanguageUtils;
import com.veltenex.media.LowMemoryDispatcher;
import com.veltenex.media.ServerInfoManager;
import com.veltenex.platform.GoogleServices;
import com.veltenex.service.ServiceController;
import com.veltenex.util.AppLog;

import java.util.Calendar;
import java.util.Locale;

public final class AppInitializer
{
	private static Class<?> launchActivity;
	private static Class<?> crashActivity;
	private static Application application = null;

	public AppInitializer(Application application)
	{
		AppInitializer.application = application;
	}

	public static Application getApplication()
	{
		return application;
	}

	public final void initFramework()
	{
		CrashHandlerInstaller.install();

		if (BuildSwitches.crashLogScanEnabled) {
			CrashLogScanner.submitPendingLogs();
		}
		// The main loop must exist before updateLocale below posts an InitTask to it.
		MainThread.getInstance();  // initialize if necessary.
		AppLog.info("BBUILoop init");

		updateLocale();

		DisplayMetrics metric = application.getResources().getDisplayMetrics();
		AppConfig.screenWidth = metric.widthPixels;
		AppConfig.screenHeight = metric.heightPixels;
		AppConfig.screenDensity = metric.densityDpi;
		Calendar calendar = Calendar.getInstance();
		AppConfig.currentYear = calendar.get(Calendar.YEAR);

		ServerInfoManager.getInstance().loadServerInfo();
	}

	public final void updateLocale()
	{
		Locale local = LanguageUtils.getLocale();
		Resources res = application.getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration config = res.getConfiguration();
		// Setting the locale and pushing the configuration back with updateConfiguration makes
		// later resource lookups use the app's chosen language instead of the device's.
		config.locale = local;
		res.updateConfiguration(config, dm);

		MainThread.getInstance().post(new InitTask(this));
	}

    public static void onTerminate()
	{
		ServiceController.getInstance().stop();
		AppLog.debug("application onTerminated....");
        AppSessionManager.getInstance();
        AppSessionManager.terminate();

		// From here on getApplication returns null.
		application = null;
	}

	public static void handleLowMemory()
	{
		AppLog.info("onLowMemory!");
		LowMemoryDispatcher.getInstance().onLowMemory();
	}

	/**
	 * Activity that is started when the app is restarted.
	 */
	public static Class<?> getLaunchActivity()
	{
		return launchActivity;
	}
	public static void setLaunchActivity(Class<?> launchActivity)
	{
		AppInitializer.launchActivity = launchActivity;
	}

	public static Class<?> getCrashActivity()
	{
		return crashActivity;
	}
	public static void setCrashActivity(Class<?> crashActivity)
	{
		AppInitializer.crashActivity = crashActivity;
	}

	/**
	 * Exits the process, scheduling a restart of the launch activity when needed.
	 */
	public static void restartApp(boolean fromCrash)
	{
		// A restart alarm is set only after a crash or when the GoogleServices API 11 check fails;
		// otherwise the process just exits with status 2.
		if (fromCrash || (!GoogleServices.isApi11OrLater()))
		{
			Intent restart = new Intent();
			restart.setClass(application, launchActivity);
			restart.putExtra("app_crash", fromCrash);
			PendingIntent intent = PendingIntent.getActivity(application, 0, restart, 0);
			AlarmManager alarm = (AlarmManager)application.getSystemService(Context.ALARM_SERVICE);
			// The launch activity starts one second after exit, for example exit at time T and
			// launch at T plus 1000 ms, and the app_crash extra tells it whether a crash came
			// first.
			alarm.set(AlarmManager.RTC, System.currentTimeMillis() + 1000L, intent);
		}
		System.exit(2);
	}
}

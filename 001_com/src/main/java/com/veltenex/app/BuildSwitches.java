package com.veltenex.app;

import com.veltenex.util.Logger;

/**
 * Build switches for debugging and testing, named as each version of the callers names them (the
 * debug and test ones are off in a release), and the log lines that only a debug build shows.
 */
public final class BuildSwitches {

	public static boolean debugMode = false;
	public static boolean debug = false;
	public static boolean DEBUG = false;
	public static boolean isDebug = false;
	public static boolean enabled = false;
	public static boolean testMode = false;
	public static boolean TEST_MODE = false;
	public static boolean testServerMode = false;
	public static boolean offline = false;
	public static boolean offlineMode = false;
	public static boolean forceRefresh = false;
	public static boolean clearCache = false;
	public static boolean CLEAR_USER_DATABASE = false;
	public static boolean skipSmsCooldown = false;
	public static boolean shortIntervalEnabled = false;
	public static boolean customIntervalEnabled = false;
	public static boolean youtubeDisabled = false;
	public static boolean YOUTUBE_DISABLED = false;
	public static boolean uploadProgressEnabled = true;
	public static boolean countryFilterEnabled = true;
	public static boolean logEnabled = false;
	public static boolean reportEnabled = false;
	/** At start, crash logs left by an earlier run are sent to the crash log server. */
	public static boolean crashLogScanEnabled = true;

	private BuildSwitches() {
	}

	public static void log(String message) {
		if (logEnabled) {
			Logger.info(message);
		}
	}

	public static void logMessage(String message) {
		log(message);
	}

	public static void warn(String message) {
		if (logEnabled) {
			Logger.warn(message);
		}
	}

	public static void logError(String message) {
		if (logEnabled) {
			Logger.error(message);
		}
	}

	public static void showDebugMessage(String message) {
		if (debugMode) {
			Logger.debug(message);
		}
	}

	public static void showToast(String message) {
		showDebugMessage(message);
	}

	/** Reports an error that should not happen, when reporting is on. */
	public static void reportError(String message) {
		if (reportEnabled) {
			Logger.error(message);
		}
	}
}

package com.veltenex.util;

import java.util.Locale;

/**
 * The framework's logger, called under the names of several versions (error/e/a, warn, info, debug/d,
 * exception/logException/logError, log, logEvent/trackEvent; ErrorLogger, LogUtils, LogUtil and LogHelper are other names of it). It hands each line on to {@link AppLog}.
 */
public class Logger {

	protected Logger() {
	}

	static String format(Object fmt, Object... args) {
		String text = String.valueOf(fmt);
		if (args == null || args.length == 0) {
			return text;
		}
		try {
			return String.format(Locale.US, text, args);
		} catch (RuntimeException e) {
			return text;
		}
	}

	public static void error(Object fmt, Object... args) {
		if (fmt instanceof Throwable) {
			exception((Throwable) fmt);
		} else {
			AppLog.error("%s", format(fmt, args));
		}
	}

	public static void e(Object fmt, Object... args) {
		error(fmt, args);
	}

	public static void logError(Object fmt, Object... args) {
		error(fmt, args);
	}

	public static void warn(Object fmt, Object... args) {
		AppLog.warn("%s", format(fmt, args));
	}

	public static void logWarning(Object fmt, Object... args) {
		warn(fmt, args);
	}

	public static void logInfo(Object fmt, Object... args) {
		info(fmt, args);
	}

	public static void debug(Object fmt, Object... args) {
		AppLog.debug("%s", format(fmt, args));
	}

	public static void logDebug(Object fmt, Object... args) {
		debug(fmt, args);
	}

	public static void d(Object fmt, Object... args) {
		debug(fmt, args);
	}

	public static void info(Object fmt, Object... args) {
		AppLog.d("%s", format(fmt, args));
	}

	public static void log(Object fmt, Object... args) {
		info(fmt, args);
	}

	public static void logFormatted(Object fmt, Object... args) {
		info(fmt, args);
	}

	public static void exception(Throwable t) {
		if (t != null) {
			AppLog.logException(t);
		}
	}

	public static void logException(Throwable t) {
		exception(t);
	}

	/** An analytics event: where it came from, its kind and the user it concerns. */
	public static void logEvent(String source, String event, long userId) {
		AppLog.d("%s", "event " + event + " from " + source + " by " + userId);
	}

	public static void trackEvent(String source, String event, long userId) {
		logEvent(source, event, userId);
	}
}

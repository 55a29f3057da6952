package com.veltenex.util;

/** Logs a caught exception with its stack trace, as {@link Logger#exception(Throwable)} does. */
public final class ExceptionLogger {

	private ExceptionLogger() {
	}

	public static void log(Throwable t) {
		Logger.exception(t);
	}
}

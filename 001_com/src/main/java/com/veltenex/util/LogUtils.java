package com.veltenex.util;

/** The logger as the callers of another version name {@link Logger}. */
public final class LogUtils extends Logger {

	private LogUtils() {
	}
}

package com.veltenex.util;

/** The logger as the callers of another version name {@link Logger}. */
public final class LogUtil extends Logger {

	private LogUtil() {
	}
}

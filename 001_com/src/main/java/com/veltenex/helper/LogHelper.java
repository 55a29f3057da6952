package com.veltenex.helper;

import com.veltenex.util.Logger;

/** The logger as the callers of another version name {@link Logger}. */
public final class LogHelper extends Logger {

	private LogHelper() {
	}
}

/*
 * Creates and installs one CrashHandler on the first install() call; later calls do nothing.
 */
package com.veltenex.crash;

public final class CrashHandlerInstaller {
	private static CrashHandler instance;

	public static void install() {
		if (instance == null) {
			instance = new CrashHandler();
			instance.install();
		}
	}
}

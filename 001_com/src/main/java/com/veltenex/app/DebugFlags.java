package com.veltenex.app;

/**
 * The switches of the debug settings screen and the call signal connection's debug checks, all off
 * in a release as the build switches of {@link BuildSwitches} are.
 */
public final class DebugFlags
{
	/** Extra log lines of the call signal connection. */
	public static boolean debugLog = false;
	/** The call signal connection throws where it would only log a wrong state. */
	public static boolean strictMode = false;
	public static boolean debugCheckin = false;
	public static boolean debugPaBuzz = false;
	public static boolean useDebugServer = false;
}

package com.zalbedor;

public final class AppConfig
{
	/**
	 * The analytics server's URL, read from the system property zalsabex.analytics; null (no
	 * posting) when it is not set.
	 */
	public static String serverUrl = System.getProperty("zalsabex.analytics");
}

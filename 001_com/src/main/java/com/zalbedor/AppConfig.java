package com.zalbedor;

public final class AppConfig
{
	/**
	 * Stays null until assigned; nothing here supplies a default.
	 */
	public static String serverUrl = null;
}

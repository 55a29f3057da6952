/*
 * Holds the plugin server base URL, read once from a system property when the class loads.
 */
package com.veltenex.bridge;

public final class ServerConfig {
	/** The plugin server; the setting zalsabex.plugins points it elsewhere, such as at this machine. */
	public static String baseUrl = System.getProperty("zalsabex.plugins", "http://staging-youtube.example/");
}

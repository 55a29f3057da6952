/*
 * Lazily created singleton that maps plugin names to URLs, with "youtube" and "message_test" both
 * pointing at ServerConfig.baseUrl. getUrl returns an empty string for an unknown name, and the
 * launch methods then start nothing.
 */
package com.veltenex.bridge;

import java.util.HashMap;
import java.util.Map;

public final class PluginUrlRegistry {
	
	private static PluginUrlRegistry instance = null;
	private Map<String, String> urlMap = new HashMap<String, String>();
	
	public static PluginUrlRegistry getInstance() {
		if (instance == null) {
			instance = new PluginUrlRegistry();
		}
		return instance;
	}
	
	public PluginUrlRegistry() {
		urlMap.put("youtube", ServerConfig.baseUrl);
		urlMap.put("message_test", ServerConfig.baseUrl);
	}
	
	public final String getUrl(String pluginName)
	{
		return urlMap.containsKey(pluginName)	? urlMap.get(pluginName) : "";
	}

}

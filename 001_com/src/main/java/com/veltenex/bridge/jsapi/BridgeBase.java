/*
 * Abstract base that keeps the bridge listener, plugin manager and callback handed to its
 * constructor, for use by subclasses such as the native bridge.
 */
package com.veltenex.bridge.jsapi;

import com.veltenex.bridge.BridgeListener;
import com.veltenex.bridge.core.BridgeCallback;

public abstract class BridgeBase
{
	protected BridgeListener bridge;
	protected PluginManager config;
	protected BridgeCallback callback;
	
	public BridgeBase(BridgeListener bridge, PluginManager config, BridgeCallback callback) {
		super();
		this.bridge = bridge;
		this.config = config;
		this.callback = callback;
	}
}

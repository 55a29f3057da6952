/*
 * Bridge subclass that adds a process-wide native id, changed through a static setter, and a
 * static name string; construction passes everything to the base.
 */
package com.veltenex.bridge.jsapi;

import com.veltenex.bridge.BridgeListener;
import com.veltenex.bridge.core.BridgeCallback;

public final class NativeBridge extends BridgeBase
{
	public static String nativeId = "";
	public static String NATIVE_NAME = "_zalsabex_native_android";

	public static void setNativeId(String nativeId) {
		NativeBridge.nativeId = nativeId;
	}

	public NativeBridge(BridgeListener bridge, PluginManager config,
			BridgeCallback callback) {
		super(bridge, config, callback);
	}
}

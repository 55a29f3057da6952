/*
 * Native-to-Java events for peer connections: server info requests and errors, which transport is
 * usable, received data and auth results.
 */
package com.sellevel.jni.p2pmanager;

public interface BBP2PCallback {
	public void onRequestInfoFromServer(long userId,int p2pId);
	public void onServerError(long userId, int code);
	public void onCanP2P(long userId);
	public void onCanServerRelay(long userId);
	public void onDataReceived(int p2pId, byte[] data);
	public void onAuth(long userId, int code);
}

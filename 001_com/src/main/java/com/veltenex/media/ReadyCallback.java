/*
 * Callback interface with a single no-argument method, onReady().
 */
package com.veltenex.media;

public interface ReadyCallback {
	void onReady();
}

/*
 * Carries one load's url and bytes; on a cache miss data stays null until PendingDispatcher copies
 * the fetched bytes in and calls the listener a second time.
 */
package com.veltenex.audio;

public final class AudioContainer {

	private final String url;
	private final String cacheKey;
	final AudioLoadListener listener;
	final AudioLoader loader;
	byte[] data;
	
	public AudioContainer(final AudioLoader loader, byte[] data, String url, String cacheKey, AudioLoadListener listener) {
		this.loader = loader;
		this.data = data;
		this.url = url;
		this.cacheKey = cacheKey;
		this.listener = listener;
	}
	
	public final byte[] getData() {
		return data;
	}
	
	public final String getUrl() {
        return url;
    }
}

package com.veltenex.audio;

import com.android.volley.Response;

final class AudioResponseListener implements Response.Listener<byte[]> {

    /** Loader object for the cache. */
	final AudioLoader audioLoader;

    /** The cache key that was associated with the request. */
	final String cacheKey;
    
    /**
     * Bound to one cache key so the response can find its PendingRequest in inFlight.
     */
    AudioResponseListener(AudioLoader audioLoader, String cacheKey) {
    	this.audioLoader = audioLoader;
    	this.cacheKey = cacheKey;
    }

    /**
     * The cache is filled even when no PendingRequest remains, so later loads of the URL still
     * hit.
     */
    @Override
    public final void onResponse(byte[] bytes) {
        // Update the cache first, so any other requests coming in will hit.
        audioLoader.cache.put2(cacheKey, bytes);

        // Remove the pending request
        PendingRequest request = audioLoader.inFlight.remove(cacheKey);
        if (request != null) {
            request.data = bytes;
            audioLoader.queueCompletion(cacheKey, request);
        }
    }
}

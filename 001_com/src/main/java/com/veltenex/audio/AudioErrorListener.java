package com.veltenex.audio;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class AudioErrorListener implements Response.ErrorListener {
	
    /** Loader object for the cache. */
	final AudioLoader audioLoader;

    /** The cache key that was associated with the request. */
	final String cacheKey;
    
    /**
     * Bound to one cache key so the error can find its PendingRequest in inFlight.
     */
    AudioErrorListener(AudioLoader audioLoader, String cacheKey) {
    	this.audioLoader = audioLoader;
    	this.cacheKey = cacheKey;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Failures are not cached; the next load for this key starts a new request.
        PendingRequest request = audioLoader.inFlight.remove(cacheKey);
        request.setError(error);
        if (request != null) {
            audioLoader.queueCompletion(cacheKey, request);
        }
    }
}

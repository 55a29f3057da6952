package com.veltenex.audio;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.veltenex.util.HashUtil;

import java.util.HashMap;

// Must only be used from the main thread.
public final class AudioLoader {

	/** 
	 * HashMap of Cache keys -> PendingRequest used to track in-flight requests so
	 * that we can coalesce multiple requests to the same URL into a single network request.
	 */
	final HashMap<String, PendingRequest> inFlight = new HashMap<String, PendingRequest>();
	/**
	 * Requests whose response or error has arrived, keyed by cache key, waiting for the next
	 * batched dispatch on the main thread.
	 */
	final HashMap<String, PendingRequest> completedRequests = new HashMap<String, PendingRequest>();
	
	/** The cache implementation to be used as an L1 cache before calling into volley. */
	final AudioCache cache;
	
	/** RequestQueue for queuing up requests on. */
	private final RequestQueue requestQueue;
	/** Amount of time to wait after first response arrives before delivering all responses. */
	private int retryDelay = 100;
	/** The handler to deliver responses on. */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	
	/**
	 * Non-null while a PendingDispatcher is posted; queueCompletion checks it so only one dispatch
	 * is scheduled per batch.
	 */
	Runnable pendingDispatch;
	
	public AudioLoader(RequestQueue requestQueue, AudioCache cache) {
		this.requestQueue = requestQueue;
		this.cache = cache;
	}
	
	public final boolean isCached(String url) {
		checkMainThread();
		String cacheKey = HashUtil.md5(url.trim());
		return cache.get2(cacheKey) != null;
	}
	
	/**
	 * Always calls onAudioLoaded once right away; on a cache miss the container has no data yet
	 * and the listener is called again after the download. Requests for the same trimmed URL share
	 * one network request.
	 */
	public final AudioContainer load(String url, AudioLoadListener listener) {
		checkMainThread();
		String cacheKey = HashUtil.md5(url.trim());
		byte[] bytes = cache.get2(cacheKey);
    	AudioContainer container = null;
		if (bytes != null) { // Found me some cache hit, create container
        	container = new AudioContainer(this, bytes, url, null, null);
        	listener.onAudioLoaded(container);
        } else {    // No cache hit request the audio.
        	container = new AudioContainer(this, null, url, cacheKey, listener);
        	// The listener sees a container with null data first, so it must cope with getData()
        	// returning null.
        	listener.onAudioLoaded(container);    // Call us once, maybe user will ignore this audio file.
        	PendingRequest pending = inFlight.get(cacheKey); 
        	if (pending != null) {  // Found we need to add our container to request callback
        		pending.addContainer(container);
        	} else {
        		AudioRequest request = new AudioRequest(url, new AudioResponseListener(this, cacheKey),
        				new AudioErrorListener(this, cacheKey));
        		
        		// Add the request to the queue
                requestQueue.add(request);
                // Registered after queueing; both happen on the main thread, and Volley delivers
                // responses on the main looper by default, so the response cannot arrive before
                // this put.
                inFlight.put(cacheKey, new PendingRequest(this, request, container));
        	}
        }
		return container;
	}
	
	/**
	 * Completions within retryDelay ms (100 by default) of the first one are delivered together in
	 * a single pass.
	 */
	void queueCompletion(String cacheKey, PendingRequest request) {
        completedRequests.put(cacheKey, request);
        // Post a target command with a delay.
        if (pendingDispatch == null) {
        	pendingDispatch = new PendingDispatcher(this);
        	mainHandler.postDelayed(pendingDispatch, retryDelay);
        }
    }
	
	private static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("AudioLoader must be invoked from the main thread.");
        }
    }
}

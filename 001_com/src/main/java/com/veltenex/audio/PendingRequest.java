/*
 * Groups the containers waiting on one network request for a cache key. The response listener
 * fills data, or the error listener sets error, before PendingDispatcher reads them.
 */
package com.veltenex.audio;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.LinkedList;

final class PendingRequest {
	
	final LinkedList<AudioContainer> containers;
	final AudioLoader loader;
	
	private VolleyError error;
	byte[] data;
	
    private final Request<?> request;
    
	public PendingRequest(final AudioLoader loader, Request<?> request, AudioContainer container) {
		this.loader = loader;
		containers = new LinkedList<AudioContainer>();
		this.request = request;
		containers.add(container);
	}
	
	public final void setError(VolleyError error) {
		this.error = error;
	}
	
	public final VolleyError getError() {
		return error;
	}
	
	public final void addContainer(AudioContainer container) {
		containers.add(container);
	}
}

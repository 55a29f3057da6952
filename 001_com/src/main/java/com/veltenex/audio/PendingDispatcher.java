/*
 * Runs once on the main handler after AudioLoader's delay and sends every completed result to the
 * containers waiting on it. It then clears the completed map and pendingDispatch so the next
 * completion schedules a fresh run.
 */
package com.veltenex.audio;

final class PendingDispatcher implements Runnable {
	final AudioLoader loader;

	PendingDispatcher(AudioLoader loader) {
		this.loader = loader;
	}
	
	@Override
	public final void run() {
		for (PendingRequest request : loader.completedRequests.values()) {
            for (AudioContainer container : request.containers) {
            	// Cache-hit containers are built without a listener, so they are skipped.
            	if (container.listener == null) continue;
            	// Call audio loaded only if we don't have error
                if (request.getError() == null) {
            		container.data = request.data;
            		container.listener.onAudioLoaded(container);
            	} else {
            		container.listener.onErrorResponse(request.getError());
            	}
            }
		}
        loader.completedRequests.clear();
        loader.pendingDispatch = null;
	}
}

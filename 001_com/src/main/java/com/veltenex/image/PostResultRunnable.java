/*
 * Replays a result to ViewCallback later on the view's queue, with resultCached false so it skips
 * the posting branch.
 */
package com.veltenex.image;

final class PostResultRunnable implements Runnable {
	final ViewCallback callback;
	final LoadHandle result;

	PostResultRunnable(ViewCallback callback, LoadHandle result) {
		this.callback = callback;
		this.result = result;
	}

	@Override
	public final void run() {
		callback.onResult(result, false);
	}
}

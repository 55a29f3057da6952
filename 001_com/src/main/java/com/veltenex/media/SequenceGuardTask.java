package com.veltenex.media;

import com.veltenex.loop.MainThread;

final class SequenceGuardTask implements Runnable {
	final BatchAvatarLoadTask state;

	SequenceGuardTask(BatchAvatarLoadTask state){
		this.state = state;
	}

	@Override
	public final void run() {
		// Reads the target before incrementing, so each finished step bumps the shared counter
		// exactly once.
		int remaining = state.remaining;
		int count = state.owner.pendingCount.incrementAndGet();
		// Only the step that brings the counter to the expected value posts the callback.
		if(remaining == count) {
			MainThread.getInstance().post(state.onSuccess);
		}
	}
}

/*
 * Posts the onFailure callback of the given BatchAvatarLoadTask to the main thread when run.
 */
package com.veltenex.media;

import com.veltenex.loop.MainThread;

final class PostStateTask implements Runnable {
	final BatchAvatarLoadTask state;

	PostStateTask(BatchAvatarLoadTask state){
		this.state = state;
	}

	@Override
	public final void run() {
		MainThread.getInstance().post(state.onFailure);
	}
}

/*
 * Whatever thread runs this, it re-posts the wrapped task to the main thread. The AvatarManager
 * reference is only stored.
 */
package com.veltenex.media;

import com.veltenex.loop.MainThread;

final class PostRunnableTask implements Runnable {
	final AvatarManager imageCache;
	final Runnable task;

	PostRunnableTask(AvatarManager imageCache, Runnable task){
		this.imageCache = imageCache;
		this.task = task;
	}

	public final void run() {
		MainThread.getInstance().post(task);
	}
}

package com.veltenex.loop;

/**
 * The main thread's queue as the chat and voice code name it ({@link MainThread}): runnables
 * posted or enqueued here run on the UI thread in the order they were queued.
 */
public final class MainThreadQueue extends MainThread {

	private static MainThreadQueue instance;

	private MainThreadQueue() {
	}

	/** Lazy creation without locking, as MainThread's. */
	public static MainThreadQueue getInstance() {
		if (instance == null) {
			instance = new MainThreadQueue();
		}
		return instance;
	}

	public void enqueue(Runnable r) {
		post(r);
	}
}

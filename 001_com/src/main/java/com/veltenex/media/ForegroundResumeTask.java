package com.veltenex.media;

/**
 * Run a few seconds after the app came to the front while it was not yet ready: if it is still in
 * front and not ready, the connection check is made again.
 */
final class ForegroundResumeTask implements Runnable {
	final AppStateManager manager;

	ForegroundResumeTask(AppStateManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		if (manager.isForeground() && !manager.isReady()) {
			AppSessionManager.getInstance().checkConnection();
		}
	}
}

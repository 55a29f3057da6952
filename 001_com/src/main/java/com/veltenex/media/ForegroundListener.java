/*
 * Load callback for the app state manager: completion cancels the background timer and logs
 * entering the foreground, and failure calls the manager's killSelf.
 */
package com.veltenex.media;

import com.veltenex.util.AppLog;

final class ForegroundListener implements LoadListener {
	final AppStateManager manager;
	ForegroundListener(AppStateManager m) {
		manager = m;
	}

	@Override
	public void onComplete() {
		manager.cancelBackgroundTimer();
		AppLog.error("application enter foreground");
	}

	@Override
	public void onError() {
		manager.killSelf();
	}
}

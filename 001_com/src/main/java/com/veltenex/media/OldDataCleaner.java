/*
 * Load callback that NearbyCache schedules on the app state manager. Only onError acts, removing
 * old database data the first time it fires, while onComplete does nothing.
 */
package com.veltenex.media;

import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.TimeUtils;

final class OldDataCleaner implements LoadListener {

	final NearbyCache owner;
	OldDataCleaner(NearbyCache o) { 
		owner = o;
		cleanupPending = true;
	}

	private boolean cleanupPending;

	@Override
	public void onComplete() {
	}


	// runs once: deletes data older than three days
	@Override
	public void onError() {
		if (cleanupPending) {
			cleanupPending = false;
			long now = TimeUtils.getCurrentMillis();
			// 3 * 24 * 3600 * 1000 = 259,200,000 ms fits in an int; dividing afterwards turns the
			// cutoff into seconds for deleteBefore.
			now -= 3 * 24 * 3600 * 1000;
			now /= 1000;
			UserDatabase.getInstance().deleteBefore(now);
		}
	}
}

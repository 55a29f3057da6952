/*
 * Does the same as the refresh task: it stamps requestTimestamp with the current seconds and then
 * prefetches avatars for it with the flag false.
 */
package com.zalsabex.ui.view.buddy.flip;

import com.zalsabex.flip.FlipManager;
import com.veltenex.util.TimeUtils;

final class FlipLocationRetryTask implements Runnable {

    final BTBuddyFlipView flipView;
    
    FlipLocationRetryTask(BTBuddyFlipView flipView) {
	this.flipView = flipView;
    }

    @Override
    public final void run() {
	flipView.requestTimestamp = TimeUtils.getCurrentSeconds();
	FlipManager.getInstance().prefetchAvatars(flipView.requestTimestamp, false);

    }
}

/*
 * Records the current time in seconds as requestTimestamp, then asks FlipManager to prefetch
 * avatars for that timestamp with the flag false.
 */
package com.zalsabex.ui.view.buddy.flip;

import com.zalsabex.flip.FlipManager;
import com.veltenex.util.TimeUtils;

final class FlipLocationRefreshTask implements Runnable {

    final BTBuddyFlipView flipView;
    
    FlipLocationRefreshTask(BTBuddyFlipView flipView) {
	this.flipView = flipView;
    }
    
    @Override
    public final void run() {
	flipView.requestTimestamp = TimeUtils.getCurrentSeconds();
	FlipManager.getInstance().prefetchAvatars(flipView.requestTimestamp, false);
    }
}

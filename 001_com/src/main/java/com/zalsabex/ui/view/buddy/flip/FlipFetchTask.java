/*
 * Prefetches avatars through FlipManager with timestamp 0 and the flag true, and leaves
 * requestTimestamp untouched.
 */
package com.zalsabex.ui.view.buddy.flip;

import com.zalsabex.flip.FlipManager;

final class FlipFetchTask implements Runnable {

    final BTBuddyFlipView flipView;
    
    FlipFetchTask(BTBuddyFlipView flipView) {
	this.flipView = flipView;
    }
    
    @Override
    public final void run() {
	FlipManager.getInstance().prefetchAvatars(0, true);
    }
}

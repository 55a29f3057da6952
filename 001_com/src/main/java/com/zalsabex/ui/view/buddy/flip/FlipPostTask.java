/*
 * Posted to BackgroundTasks by FlipPostListener. It records the current seconds as the view's
 * requestTimestamp, then prefetches avatars for that value with the flag false.
 */
package com.zalsabex.ui.view.buddy.flip;

import com.zalsabex.flip.FlipManager;
import com.veltenex.util.TimeUtils;

final class FlipPostTask implements Runnable {
    
    final FlipPostListener parent;
    
    FlipPostTask(FlipPostListener parent) {
	this.parent = parent;
    }
    
    @Override
    public final void run() {
	parent.flipView.requestTimestamp = TimeUtils.getCurrentSeconds();
	FlipManager.getInstance().prefetchAvatars(parent.flipView.requestTimestamp, false);
    }
}

/*
 * On each fire it ignores the data and posts a FlipPostTask to BackgroundTasks, so the prefetch
 * runs from there rather than inside fire.
 */
package com.zalsabex.ui.view.buddy.flip;

import com.veltenex.event.Listener;
import com.veltenex.loop.BackgroundTasks;

final class FlipPostListener implements Listener {

    final BTBuddyFlipView flipView;
    
    FlipPostListener(BTBuddyFlipView flipView) {
	this.flipView = flipView;
    }
    
    @Override
    public final void fire(Object data) {
	BackgroundTasks.getInstance().post(new FlipPostTask(FlipPostListener.this));
    }

}

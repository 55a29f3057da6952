/*
 * A Runnable that GroupChatCell.hideMenu posts 400 ms after hiding its menu host. It removes the
 * leftover fade-out animation from that host.
 */
package com.zalsabex.ui.view.contact.cell;

import android.widget.RelativeLayout;

final class ClearMenuAnimationTask implements Runnable {
    final GroupChatCell cell;
    final RelativeLayout menuHost;
    
    ClearMenuAnimationTask(GroupChatCell groupChatCell, RelativeLayout relativeLayout) {
    	this.cell = groupChatCell;
        this.menuHost = relativeLayout;
    }

    @Override
    public final void run() {
    	this.menuHost.clearAnimation();
    }
}

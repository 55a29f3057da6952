/*
 * Opens a buddy chat with the user whose id arrives as the listener's data.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.content.Context;

import com.zalsabex.ui.view.chat.BTChatActivity;
import com.veltenex.event.Listener;

final class FlipOpenChatListener implements Listener {

    final BTBuddyFlipView flipView;
    
    FlipOpenChatListener(BTBuddyFlipView flipView) {
	this.flipView = flipView;
    }
    
    @Override
    public final void fire(Object data) {
	// Null data is ignored; any other value must be an Integer, which is widened to the long id
	// that startBuddyChat takes.
	if (data != null) {
	    Integer userId = (Integer) data;
	    BTChatActivity.startBuddyChat((Context) flipView.getActivity(), userId.longValue());
	}
    }

}

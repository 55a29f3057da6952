/*
 * Bus subscriber that hangs up when the cached buddy at the event's position is the call's peer,
 * has online status 0, and the call is in status 4.
 */
package com.zalsabex.ui.view.calling.voice;

import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.message.PositionEvent;
import com.veltenex.imageloader.buddy.BuddyCache;

final class BuddyOfflineHandler extends MainThreadSubscriber {
	final BTCallingVoiceView callView;

	BuddyOfflineHandler(BTCallingVoiceView callView) {
		this.callView = callView;
	}

	@Override
	public final void onEvent(BusEvent event) {
		// Events of any other type are ignored.
		if (event instanceof PositionEvent) {
			PositionEvent posEvent = (PositionEvent) event;
			BBBuddyIdInfo buddy = BuddyCache.getInstance().getBuddy(
					posEvent.position);
			// buddy went offline
			if (buddy != null
					&& buddy.getOnlineStatus() == 0) {
				// A ringing call is left alone. Only a connected call is ended, through
				// rejectCall, which moves it to status 5.
				if (buddy.getUserId() == callView.userId
						&& callView.callStatus == 4) {
					// hangup
					callView.rejectCall();
				}
			}
		}
	}
}

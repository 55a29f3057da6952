/*
 * Passes the request id of each user-info result event to RadarManager.onRequestResult and ignores
 * null events.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import com.zalsabex.contact.RadarManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.message.ResultEvent;

final class UserInfoListListener extends MainThreadSubscriber {
	
	final BTBuddyRadarView radarView;
	
	UserInfoListListener(BTBuddyRadarView radarView) {
		this.radarView = radarView;
	}
	
	@Override
	public final void onEvent(BusEvent event){
		// The event must be a ResultEvent or the cast throws, and its request id value must be a
		// Long.
		ResultEvent res = (ResultEvent)event;
		if (res != null)
			RadarManager.getInstance().onRequestResult((Long)res.mRequestId.getValue());
	}
	
}

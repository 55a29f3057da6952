/*
 * Refreshes the blacklist grid when the network result for the request BTBlackListUserView is
 * waiting on arrives.
 */
package com.zalsabex.ui.view.settings.privacy;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.message.ResultEvent;
import com.veltenex.imageloader.buddy.BuddyCache;

import java.util.List;

final class BlackListEventListener extends MainThreadSubscriber {
	final BTBlackListUserView view;

	BlackListEventListener(BTBlackListUserView action) {
		view = action;
	}

	@Override
	public final void onEvent(BusEvent arg) {
		if (arg instanceof ResultEvent) {
			ResultEvent res = (ResultEvent) arg;
			if (res.isSuccess()) {
				// Results for other requests, or with no request waited on, leave the grid as it
				// is. Ids are compared by their decimal strings.
				if (view.request != null && res.mRequestId.toDecimalString().equals(view.request.toDecimalString())) {
					List<Integer> blacklist = BuddyCache.getInstance().getBlacklist();
					view.setMembers(blacklist);
				}
			}
			// The overlay is hidden on any ResultEvent, whether it succeeded or matched or not.
			view._hideOp();
		}
	}
}

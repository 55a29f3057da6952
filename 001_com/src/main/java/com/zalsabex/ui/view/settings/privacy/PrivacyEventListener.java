/*
 * Handles acked network results for the privacy screen and routes each by RequestId to the unban,
 * ban or last-seen flow. A blacklist success applies the change to the working list, saves it to
 * BuddyCache and clears the request id. The overlay is hidden only once both blacklist ids are
 * null. If fewer requests succeeded than were sent, a network error toast follows.
 */
package com.zalsabex.ui.view.settings.privacy;

import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.message.ResultEvent;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.ResourceHelper;

final class PrivacyEventListener extends MainThreadSubscriber {
	final BTSettingPrivacyView view;

	PrivacyEventListener(BTSettingPrivacyView action) {
		view = action;
	}

	@Override
	public final void onEvent(BusEvent arg) {
		// The cast assumes a ResultEvent; a null event is ignored.
		ResultEvent r = (ResultEvent) arg;
		if (r == null)
			return;
		if (r.isSuccess()) {
			// success
			if (view.removeRequest != null && r.mRequestId.toDecimalString().equals(view.removeRequest.toDecimalString())) {
				// unban successful. remove from list
				view.blackList.removeAll(view.toRemove);
				// Saves the whole working list, so a later ban result saves on top of this
				// removal.
				BuddyCache.getInstance().saveBlacklist(view.blackList);
				view.removeRequest = null;
				view.completedCount++;
				if (view.addRequest == null) {
					view._hideOp();
					// Example: two requests sent, the unban succeeds and the ban fails, giving
					// completedCount 1 against requestCount 2, so the toast appears once both are
					// done.
					if (view.completedCount != view.requestCount) {
						ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.hud_error_network));
					}
				}
			} else if (view.addRequest != null && r.mRequestId.toDecimalString().equals(view.addRequest.toDecimalString())) {
				// ban successful. add to list
				view.blackList.addAll(view.toAdd);
				BuddyCache.getInstance().saveBlacklist(view.blackList);
				view.addRequest = null;
				view.completedCount++;
				if (view.removeRequest == null) {
					view._hideOp();
					if (view.completedCount != view.requestCount) {
						ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.hud_error_network));
					}
				}
			} else if (view.lastSeenRequest != null && r.mRequestId.toDecimalString().equals(view.lastSeenRequest.toDecimalString())) {
				// Stops the timeout so SubmitTimeoutRunnable does not hide the overlay and show an
				// error after success.
				view.submitTimer.cancel();

				BBUserInfo info = UserInfoManager.getInstance().getUserInfo(MyUserInfoManager.getInstance().getUserId());
				// Flips the stored state from its current value rather than reading the value that
				// was sent.
				info.setLastSeenState(!BTSettingPrivacyView.isLastSeenDisabled());
				UserInfoManager.getInstance().saveUserInfo(info);

				view._hideOp();
				ToastManager.getInstance().showToastRes(R.string.label_configuration_saved);
			}
		} else {
			// event failed
			if (view.removeRequest != null && r.mRequestId.toDecimalString().equals(view.removeRequest.toDecimalString())) {
				// A failed result clears its id without touching the list or completedCount, so
				// the mismatch check reports it.
				view.removeRequest = null;
				if (view.addRequest == null) {
					view._hideOp();
					if (view.completedCount != view.requestCount) {
						ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.hud_error_network));
					}
				}
			} else if (view.addRequest != null && r.mRequestId.toDecimalString().equals(view.addRequest.toDecimalString())) {
				view.addRequest = null;
				if (view.removeRequest == null) {
					view._hideOp();
					if (view.completedCount != view.requestCount) {
						ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.hud_error_network));
					}
				}
			}
		}
	}
}

/*
 * Turns the list returned by the blacklist editor into unban and ban requests and sets up the
 * shared counters PrivacyEventListener uses to track them. Each run resets that state on
 * BTSettingPrivacyView, then compares the returned list with the cached blacklist.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.app.Activity;
import android.content.Intent;

import com.zalsabex.app.mm.R;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.model.RequestId;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;

final class BlackListUpdateResultCallback implements ActivityResultCallback {
	final BTSettingPrivacyView view;

	BlackListUpdateResultCallback(BTSettingPrivacyView view) {
		this.view = view;
	}

	@Override
	public final void run(int result, Object data) {
		// Cancelling leaves the blacklist as it is.
		if (result == Activity.RESULT_OK) {
			Intent myIntent = (Intent) data;
			ArrayList<Integer> newSelectedList = myIntent.getIntegerArrayListExtra("black_listed");

			view.pending = false;
			view.toRemove = new ArrayList<Integer>();
			view.toAdd = new ArrayList<Integer>();
			// A copy, so PrivacyEventListener's later additions and removals work on this list and
			// reach BuddyCache only through saveBlacklist.
			view.blackList = new ArrayList<Integer>(BuddyCache.getInstance().getBlacklist());
			view.requestCount = 0;
			view.completedCount = 0;
			// build list of users to remove and add
			for (Integer blacklisted : view.blackList) {
				// A null returned list removes nobody.
				if (newSelectedList != null && !newSelectedList.contains(blacklisted)) {
					// this user was removed
					view.toRemove.add(blacklisted);
				}
			}
			if (newSelectedList != null) {
				for (Integer newlyJoined : newSelectedList) {
					if (!view.blackList.contains(newlyJoined)) {
						view.toAdd.add(newlyJoined);
					}
				}
			}

			// start requests
			if (view.toRemove.size() > 0) {
				// requestCount rises even when sending fails. A -1 return leaves pending unset,
				// and the failure later shows as completedCount != requestCount.
				view.removeRequest = new RequestId();
				view.requestCount++;
				int result2 = RequestSender.getInstance().unbanUsers(view.removeRequest, view.toRemove);
				if (result2 != -1) {
					view.pending = true;
				}
			}
			if (newSelectedList != null && newSelectedList.size() > 0) {
				view.addRequest = new RequestId();
				view.requestCount++;
				// Sends the whole returned list whenever it is non-empty. Example: cached [1,2]
				// and returned [2,3] give toRemove [1], toAdd [3] and two requests.
				int result2 = RequestSender.getInstance().banUsers(view.addRequest, newSelectedList);
				if (result2 != -1) {
					view.pending = true;
				}
			}

			// If no request was accepted, for example both returned -1 or there was nothing to
			// send, an error toast appears instead of the overlay.
			if (view.pending) {
				view._displayOp(ResourceHelper.getString(R.string.label_please_wait), true);
			} else {
				ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.hud_error_network));
			}
		}
	}
}

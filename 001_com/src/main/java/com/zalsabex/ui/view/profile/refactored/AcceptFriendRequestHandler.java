/*
 * Accepts a pending friend request when the listener fires with this profile's user id. It sends
 * the acceptance through BuddyManager, posts the sectionHolder timeout task for 10 seconds later
 * and shows a progress message.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.event.Listener;
import com.veltenex.loop.MainThread;
import com.veltenex.media.BuddyManager;
import com.veltenex.model.RequestId;
import com.veltenex.util.ResourceHelper;

final class AcceptFriendRequestHandler implements Listener
{
	final BBUserProfileView profileView;

	AcceptFriendRequestHandler(final BBUserProfileView profileView)
	{
		this.profileView = profileView;
	}

	@Override
	public final void fire(Object obj)
	{
		if (obj != null) {
			int userId = (Integer) obj;
			if (userId == profileView.userId) {
				// A fresh RequestId is stored on the view so that error callbacks, such as the
				// user-not-found listener, can match their reply to this acceptance.
				profileView.requestId = new RequestId();
				BBExtraBuddyInfo info = BuddyManager.getInstance().getExtraBuddyInfo(profileView.userId);
				// Source defaults to 8 and takes the stored buddy info's source only when that
				// info exists and its source is not -1.
				int source = 8;
				if (info != null && info.getSource() != -1) {
					source = info.getSource();
				}
				BuddyManager.getInstance().acceptInvitation(profileView.userId, true, source, profileView.requestId);
				MainThread.getInstance().postDelayed(profileView.sectionHolder, 10000);
				profileView._displayOp(ResourceHelper.getString(R.string.bt_accept_friend_request_dialog), false);
			}
		}
	}
}

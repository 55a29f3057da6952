/*
 * Handles a server error info whose request id matches the one stored by the friend-request
 * acceptance. The view then hides its wait message, cancels the sectionHolder timeout, shows a
 * user-not-found toast, deletes the user from the buddy table and closes the activity.
 */
package com.zalsabex.ui.view.profile.refactored;

import Auth.S2C.ErrorInfo;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.event.Listener;
import com.veltenex.loop.MainThread;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabase;

final class UserNotFoundHandler implements Listener
{
	final BBUserProfileView profileView;

	UserNotFoundHandler(final BBUserProfileView profileView)
	{
		this.profileView = profileView;
	}

	@Override
	public final void fire(Object obj)
	{
		ErrorInfo erroInfo = (ErrorInfo)obj;
		RequestId id = null;
		if (erroInfo.RequestId != null) {
			// An error without a request id leaves id null, so it is ignored.
			id = new RequestId(erroInfo.RequestId.toByteArray());
		}
		if (id != null && id.equals(profileView.requestId)) {
			profileView._hideOp();
			MainThread.getInstance().cancel(profileView.sectionHolder);
			ToastManager.getInstance().showToastWithLogRes(R.string.text_ack_user_not_found);
			UserDatabase.getInstance().buddyDao.deleteByUserId(profileView.userId);
			profileView.finishActivity();
		}
	}
}

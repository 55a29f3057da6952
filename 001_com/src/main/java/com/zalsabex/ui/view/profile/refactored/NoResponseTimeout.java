/*
 * Runs when a request timeout elapses: it hides the progress message, shows a server-no-response
 * toast and resets the view's stored timeout task to null.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.ResourceHelper;

final class NoResponseTimeout implements Runnable
{
	final BBUserProfileView profileView;

	NoResponseTimeout(final BBUserProfileView profileView)
	{
		this.profileView = profileView;
	}

	@Override
	public final void run() {
		profileView._hideOp();
		ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.server_no_response));
		BBUserProfileView.clearRequestTimeoutTask(profileView, null);
	}
}

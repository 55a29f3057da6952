/*
 * This runnable calls the profile view's _hideOp and shows the network error toast. It then stores
 * a new task of the same kind in the view's sectionHolder field.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.ResourceHelper;

final class NetworkErrorTask implements Runnable
{
	final BBUserProfileView profileView;
	private NetworkErrorTask(BBUserProfileView profileView) {
		this.profileView = profileView;
	}

	NetworkErrorTask(BBUserProfileView profileView, byte marker) {
		this(profileView);
	}

	@Override
	public final void run()
	{
		profileView._hideOp();
		ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.hud_error_network));
		profileView.sectionHolder = new NetworkErrorTask(profileView);
	}

}

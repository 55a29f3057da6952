package com.zalsabex.club.share;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.facebook.session.FacebookSessionHelper;
import com.zalsabex.facebook.ActivityResultRouter;
import com.veltenex.config.AccountInfo;
import com.veltenex.util.BackgroundTask;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;
import com.veltenex.core.ActivityUtils;
import com.veltenex.manager.UserSession;
import com.facebook.FacebookException;
import com.facebook.Session;
import com.facebook.widget.WebDialog;

import java.util.ArrayList;

public class BTAppShareFacebookPostItem extends BTAppShareAppBaseItem {
	/**
	 * Runs only once the publish permission request has finished.
	 */
	BackgroundTask onRequestPermission = new BackgroundTask() {
		@Override
		protected void start() {
			// Publish the post using the Feed Dialog
			BTClubInfo info = new BTClubInfo(BTAppShareFacebookPostItem.this.getClubId());
			Bundle params = new Bundle();
			params.putString("name", info.getName());
			params.putString("description", ResourceHelper.getString(R.string.label_club_join_invite));
			params.putString("link", getEncryptedUrl());
			// The picture URL joins the image base URL and the club icon with a slash.
			params.putString("picture", AccountInfo.imageBaseUrl + "/" + info.getIcon());
			WebDialog shareDialog = new WebDialog.FeedDialogBuilder(getActivity(), Session.getActiveSession(), params)
					.setOnCompleteListener(new WebDialog.OnCompleteListener() {
						@Override
						public void onComplete(Bundle values, FacebookException error) {
							// The invite is logged on any completion, including a cancel or an
							// error.
							Logger.logEvent(getClubId() + "/FACEBOOK", "club_invite", UserSession.getUserId());
						}
					})
					.build();
			shareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
					Color.parseColor("#88000000")));
			// Shows only if the dialog's context can still hold a window.
			if (ActivityUtils.canShowDialog(shareDialog.getContext()))
				shareDialog.show();
		}
	};

	/**
	 * Login must finish before asking for publish permission, and the permission request must
	 * finish before the feed dialog opens.
	 */
	BackgroundTask onAuth = new BackgroundTask() {
		@Override
		protected void start() {
			// Ask for publish actions
			ArrayList<String> permissions = new ArrayList<String>();
			permissions.add("publish_actions");
			ActivityResultRouter.getInstance().requestPermissions(getActivity(), 
					onRequestPermission, permissions, true);
		}
	};

	@Override
	public void onShare() {
		// Resetting the session forces this login, permission and post chain to start from
		// scratch.
		FacebookSessionHelper.reset();
		ActivityResultRouter.getInstance().login(getActivity(), true, onAuth);
	}
}

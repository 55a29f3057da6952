/*
 * Posts a club invite to the user's Facebook feed in three chained steps. onShare resets the
 * session and logs in with onAuth as the callback; onAuth requests the publish_actions permission
 * with onRequestPermission as its callback; onRequestPermission builds a feed dialog for the
 * current club and shows it only if its context is still alive.
 */
package com.zalsabex.club.share;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.facebook.SessionManager;
import com.veltenex.app.AppConfig;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;
import com.veltenex.media.LogoutManager;
import com.veltenex.manager.UserSession;
import com.facebook.FacebookException;
import com.facebook.Session;
import com.facebook.widget.WebDialog;

import java.util.ArrayList;

public class BTAppShareFacebookPostItem extends BTAppShareAppBaseItem {
	Runnable onRequestPermission = new Runnable() {
		@Override
		public void run() {
			// Publish the post using the Feed Dialog
			BTClubInfo info = new BTClubInfo(BTAppShareFacebookPostItem.this.getClubId());
			Bundle params = new Bundle();
			params.putString("name", info.getName());
			params.putString("description", ResourceHelper.getString(R.string.label_club_join_invite));
			params.putString("link", getEncryptedUrl());
			// The picture URL joins the file server address and the club icon with a slash, so an
			// address A and icon 77 give A/77.
			params.putString("picture", AppConfig.fileServerAddress + "/" + info.getIcon());
			WebDialog shareDialog = new WebDialog.FeedDialogBuilder(getActivity(), Session.getActiveSession(), params)
					.setOnCompleteListener(new WebDialog.OnCompleteListener() {
						@Override
						public void onComplete(Bundle values, FacebookException error) {
							// The invite event is logged on every completion, whatever values or
							// error the dialog hands back.
							Logger.logEvent(getClubId() + "/FACEBOOK", "club_invite", UserSession.getUserId());
						}
					})
					.build();
			shareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
					Color.parseColor("#88000000")));
			if (LogoutManager.isActivityAlive(shareDialog.getContext()))
				shareDialog.show();
		}
	};

	Runnable onAuth = new Runnable() {
		@Override
		public void run() {
			// Ask for publish actions
			ArrayList<String> permissions = new ArrayList<String>();
			permissions.add("publish_actions");
			SessionManager.getInstance().requestPermissions(getActivity(), 
					onRequestPermission, permissions, true);
		}
	};

	@Override
	public void onShare() {
		SessionManager.resetSession();
		SessionManager.getInstance().login(getActivity(), true, onAuth);
	}
}

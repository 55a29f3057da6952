/*
 * Confirmation popup built from one user's profile. It looks up the user, fills the message with
 * the user's name and a pronoun chosen by gender, and shows the user's avatar. Its two buttons go
 * to listeners that dismiss the popup and report to a weakly held ProfileLikeCallback.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;
import com.zalsabex.StringResources;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.base.PopupController;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

import java.lang.ref.WeakReference;

public final class ProfileLikePopup {
	private View view;
	PopupController dialog;
	/**
	 * Weak only, so the caller has to keep its callback reachable itself.
	 */
	WeakReference<ProfileLikeCallback> callback;

	public ProfileLikePopup(Context context, int userId) {
		view = LayoutInflater.from(context).inflate(LayoutIds.bb_profile_like_popup, null);
		
		// The user must be known to UserInfoManager, because the result is used without a null
		// check.
		BBUserInfo user = UserInfoManager.getInstance().getUserInfo(userId);
		String callName = "";
		// Gender 0 picks s_he and any other value picks s_she.
		if (user.getGender() == 0) {
			callName = ResourceHelper.getString(StringResources.s_he);
		} else {
			callName = ResourceHelper.getString(StringResources.s_she);
		}
		// The format receives the name, then the same pronoun twice.
		String textStr = String.format(ResourceHelper.getString(StringResources.s_you_alike_some_one), user.getDisplayName(), callName, callName);

		ViewHelper.setText2(view, ResourceIds.bt_base_popup_text, textStr);
		ViewHelper.setOnClick(view, ResourceIds.bt_base_popup_btn_cancel, new ProfileLikeCancelClickListener(this));
		ViewHelper.setOnClick(view, ResourceIds.bt_base_popup_btn_confirm, new ProfileLikeConfirmClickListener(this));
		// The icon slot must be a BBAvatarControl2 in this layout, or the cast fails.
		BBAvatarControl2 icon = (BBAvatarControl2)view.findViewById(ResourceIds.bt_base_popup_icon);
	
		icon.setAvatarId(user.getAvatar());
	}

	public final void setCallback(ProfileLikeCallback callback) {
		this.callback = new WeakReference<ProfileLikeCallback>(callback);
	}

	/**
	 * Each call builds and shows a new controller, even if one is already showing.
	 */
	public final void show(View parent) {
		
		dialog = new PopupController(view);
		dialog.show(parent);
	}
}

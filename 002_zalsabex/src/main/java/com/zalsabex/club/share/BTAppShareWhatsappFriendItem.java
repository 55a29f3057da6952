/*
 * Shares the club's encrypted URL to WhatsApp by starting the intent BTShareHelper returns.
 */
package com.zalsabex.club.share;

import android.content.Intent;

import com.zalsabex.club.util.BTShareHelper;
import com.zalsabex.club.util.BTShareHelper.SharingException;
import com.veltenex.util.Logger;
import com.veltenex.manager.UserSession;


public class BTAppShareWhatsappFriendItem extends BTAppShareAppBaseItem {
	@Override
	public void onShare() {
		try{
			BTShareHelper helper = new BTShareHelper(getActivity());
			// Logged first, so the event is recorded even when shareToWhatsapp throws, and that
			// SharingException is only logged.
			Logger.logEvent(getClubId() + "/WHATSAPP", "club_invite", UserSession.getUserId());
			Intent mIntent = helper.shareToWhatsapp(getEncryptedUrl());
			getActivity().startActivity(mIntent);
		} catch(SharingException se) {
			Logger.log(se.getMessage());
		}
	}
}

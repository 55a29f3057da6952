/*
 * Shares the club's encrypted URL to Viber by starting the intent BTShareHelper returns.
 */
package com.zalsabex.club.share;

import android.content.Intent;

import com.zalsabex.club.util.BTShareHelper;
import com.zalsabex.club.util.BTShareHelper.SharingException;
import com.veltenex.util.Logger;
import com.veltenex.manager.UserSession;


public class BTAppShareViberFriendItem extends BTAppShareAppBaseItem {

	@Override
	public void onShare() {
		try {
			BTShareHelper helper = new BTShareHelper(getActivity());
			// Logged before the intent is built, so the event is recorded even when shareToViber
			// throws, and that SharingException is only logged.
			Logger.logEvent(getClubId() + "/VIBER", "club_invite", UserSession.getUserId());
			Intent intent = helper.shareToViber(getEncryptedUrl());
			getActivity().startActivity(intent);
		}
		catch (SharingException se) {
			Logger.log(se.getMessage());
		}
	}
}

/*
 * Shares the club's encrypted URL to LINE by starting the intent BTShareHelper returns.
 */
package com.zalsabex.club.share;

import android.content.Intent;

import com.zalsabex.club.util.BTShareHelper;
import com.zalsabex.club.util.BTShareHelper.SharingException;
import com.veltenex.util.Logger;
import com.veltenex.manager.UserSession;


public class BTAppShareLineFriendItem extends BTAppShareAppBaseItem {
	@Override
	public void onShare() {
		try{
			BTShareHelper helper = new BTShareHelper(getActivity());
			// Logged before the intent is built, so the event is recorded even when shareToLine
			// throws, and that SharingException is only logged.
			Logger.logEvent(getClubId() + "/LINE", "club_invite", UserSession.getUserId());
			Intent intent = helper.shareToLine(getEncryptedUrl());
			getActivity().startActivity(intent);
		}
		catch (SharingException se) {
			Logger.log(se.getMessage());
		}
	}
}

/*
 * Starts the activity class the Router maps to the key BT_SHARE_CLUB_2_BUZZ, passing the club's
 * name, icon, description and id packed by BBClubShareInfo into a transfer string inside the
 * intent built by shareToBuzz.
 */
package com.zalsabex.club.share;

import android.content.Intent;

import com.zalsabex.buzz.manager.BBClubShareInfo;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.util.BTShareHelper;
import com.veltenex.data.chat.Router;

public class BTAppshareBTBuzzItem extends BTAppShareAppBaseItem {

	@Override
	public void onShare() {
		BTShareHelper helper = new BTShareHelper(getActivity());
		Class<?> handlerClass = Router.getInstance().getActivityClass("BT_SHARE_CLUB_2_BUZZ");
		BTClubInfo info = new BTClubInfo(this.getClubId());
		BBClubShareInfo shareInfo = new BBClubShareInfo(info.getName(), info.getIcon(), info.getDescription(), this.getClubId());
	
		Intent intent = helper.shareToBuzz(handlerClass, shareInfo.toTransferString());
		
		getActivity().startActivity(intent);
	}

}

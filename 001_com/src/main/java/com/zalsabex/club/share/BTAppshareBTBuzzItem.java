/*
 * Shares the current club into Buzz by looking up the routed activity class and packing the club's
 * name, icon, description and id into a transfer string.
 */
package com.zalsabex.club.share;

import android.content.Intent;

import com.zalsabex.buzz.manager.BBClubShareInfo;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.util.BTShareHelper;
import com.veltenex.data.chat.Router;

public class BTAppshareBTBuzzItem extends BTAppShareAppBaseItem {

    public BTAppshareBTBuzzItem() {}
    
    @Override
    public void onShare() {
    	BTShareHelper shareHelper = new BTShareHelper(getActivity());
        // The target screen is resolved by route key at run time rather than referenced directly.
        Class c = Router.getInstance().getActivityClass("BT_SHARE_CLUB_2_BUZZ");
        BTClubInfo clubInfo = new BTClubInfo(getClubId());
        // Fields go in the order name, icon, description, club id, matching the BBClubShareInfo
        // constructor.
        Intent i = shareHelper.shareToBuzz(c, new BBClubShareInfo(clubInfo.getName(), clubInfo.getIcon(), clubInfo.getDescription(), getClubId()).toTransferString());
        getActivity().startActivity(i);
    }
}

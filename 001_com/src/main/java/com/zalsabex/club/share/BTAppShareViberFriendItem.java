/*
 * Invites friends to the current club through Viber by logging a club_invite event, then launching
 * the helper's Viber intent for the encrypted club URL.
 */
package com.zalsabex.club.share;

import com.zalsabex.club.util.BTShareHelper;
import com.veltenex.util.Logger;
import com.veltenex.manager.AccountManager;
import com.ixtefen.android.gpns.g.Notifier;

public class BTAppShareViberFriendItem extends BTAppShareAppBaseItem {

    public BTAppShareViberFriendItem() {}

    @Override
    public void onShare() {
        BTShareHelper shareHelper = new BTShareHelper(getActivity());
        try {
            // The event label is the club id plus "/VIBER", so each channel is counted separately
            // per club.
            Logger.trackEvent(getClubId()+"/VIBER", "club_invite", AccountManager.getUserId());
            getActivity().startActivity(shareHelper.shareToViber(getEncryptedUrl()));
        } catch (BTShareHelper.SharingException e) {
            Notifier.showError(e.getMessage());
        }
    }
}

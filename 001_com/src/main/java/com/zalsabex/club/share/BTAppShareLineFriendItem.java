/*
 * Invites friends to the current club through LINE by logging a club_invite event, then starting
 * the intent the share helper builds around the encrypted club URL.
 */
package com.zalsabex.club.share;

import com.zalsabex.club.util.BTShareHelper;
import com.veltenex.util.Logger;
import com.veltenex.manager.AccountManager;
import com.ixtefen.android.gpns.g.Notifier;

public class BTAppShareLineFriendItem extends BTAppShareAppBaseItem {

    public BTAppShareLineFriendItem() {}

    @Override
    public void onShare() {
        BTShareHelper shareHelper = new BTShareHelper(getActivity());
        try {
            // tracking
            Logger.trackEvent(getClubId()+"/LINE", "club_invite", AccountManager.getUserId());
            // The event is logged before the intent is built, so a failed share still counts as an
            // invite.
            getActivity().startActivity(shareHelper.shareToLine(getEncryptedUrl()));
        } catch (BTShareHelper.SharingException e) {
            Notifier.showError(e.getMessage());
        }
    }
}

/*
 * Invites friends to the current club through WeChat by logging a club_invite event and launching
 * the helper's WeChat intent for the encrypted club URL.
 */
package com.zalsabex.club.share;

import com.zalsabex.club.util.BTShareHelper;
import com.veltenex.util.Logger;
import com.veltenex.manager.AccountManager;
import com.ixtefen.android.gpns.g.Notifier;

public class BTAppShareWeChatFriendItem extends BTAppShareAppBaseItem {

    public BTAppShareWeChatFriendItem() {}

    @Override
    public void onShare() {
        BTShareHelper shareHelper = new BTShareHelper(getActivity());
        try {
            Logger.trackEvent(getClubId()+"/WECHAT", "club_invite", AccountManager.getUserId());
            // A SharingException from the helper is shown as an error message, and no activity is
            // started.
            getActivity().startActivity(shareHelper.shareToWeChat(getEncryptedUrl()));
        } catch (BTShareHelper.SharingException e) {
            Notifier.showError(e.getMessage());
        }
    }
}

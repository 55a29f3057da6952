/*
 * Builds an app invite pointing at a fixed app link and shows the Facebook app invite dialog over
 * the current activity, using no club data.
 */
package com.zalsabex.club.share;

import com.facebook.share.model.AppInviteContent;
import com.facebook.share.widget.AppInviteDialog;

public class BTAppShareFacebookFriendItem extends BTAppShareAppBaseItem {
    @Override
    public void onShare() {
        AppInviteContent content = new AppInviteContent.Builder()
                .setApplinkUrl("https://fb.me/APP_LINK_ID")
                .build();
        AppInviteDialog.show(getActivity(), content);
    }
}

/*
 * Opens a club's profile when a group invitation cell is tapped. It picks the normal profile
 * screen or the chat-forbidden variant, depending on whether clubs are enabled for the current
 * user's region.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.view.View;

import com.zalsabex.autoupdate.AppUpdateManager;
import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.PhoneNumberHelper;

final class ClubProfileClickListener implements View.OnClickListener {
    final BBGroupInvitationItemView view;
    final int clubId;

    ClubProfileClickListener(BBGroupInvitationItemView view, int clubId) {
        this.view = view;
        this.clubId = clubId;
    }

    public final void onClick(View v) {
         // The region is derived from the current account by PhoneNumberHelper, with "ALL" as the
         // second argument, and is re-read on every tap.
         if (AppUpdateManager.getInstance().isClubEnabled(PhoneNumberHelper.regionForCode(MyUserInfoManager.getInstance().getAccount(), "ALL"))) {
            BTClubProfileActivity.showProfile(this.view.getContext(), this.clubId);
        } else {
            BTClubProfileActivity.showProfileForChatForbidden(this.view.getContext(), this.clubId);
        }
    }
}

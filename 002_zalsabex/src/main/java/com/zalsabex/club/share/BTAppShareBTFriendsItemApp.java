/*
 * Shares by opening the member-invite screen for the club id set on the base item.
 */
package com.zalsabex.club.share;

import com.zalsabex.club.ui.profile.member.BTClubInviteMemberActivity;

public class BTAppShareBTFriendsItemApp extends BTAppShareAppBaseItem {

    @Override
    public void onShare() {
        BTClubInviteMemberActivity.inviteMembersForClub(getActivity(), getClubId());
    }

}

/*
 * Fixed list of nine user relations, used by BBProfileBuzzItemView as unavailableModes. For a user
 * in any of these relations, the buzz items request is sent only when that user's public buzz is
 * available.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import com.zalsabex.ui.view.profile.refactored.UserRelation;

import java.util.ArrayList;

final class ProfileModeList extends ArrayList<UserRelation>
{
    ProfileModeList() {
        this.add(UserRelation.BUDDY_PENDING_REQUEST_SENT);
        this.add(UserRelation.BUDDY_PENDING_REQUEST_RECEIVED);
        this.add(UserRelation.NON_BUDDY_USER);
        this.add(UserRelation.NON_BUDDY_FLIP);
        this.add(UserRelation.NON_BUDDY_SHAKE);
        this.add(UserRelation.PUBLIC_ACCOUNT_NOT_FOLLOWED);
        this.add(UserRelation.PUBLIC_ACCOUNT_FOLLOWED);
        this.add(UserRelation.BLACKLISTED);
        this.add(UserRelation.BANNED);
    }
}

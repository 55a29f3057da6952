/*
 * Opens the profile of the user in a group invitation cell. The id is the one captured when the
 * listener was built, not read from the view at click time.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.view.View;

import com.zalsabex.ui.view.profile.BTUserInfoActivity;

final class UserProfileClickListener implements View.OnClickListener {
    final BBGroupInvitationItemView view;
    final int userId;

    UserProfileClickListener(BBGroupInvitationItemView view, int userId) {
        this.view = view;
        this.userId = userId;
    }

    public final void onClick(View v) {
        BTUserInfoActivity.launch(this.view.getContext(), userId);
    }
}

/*
 * Opens the contact's user profile, passing the cell's own source when it has one and source 3
 * otherwise.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.view.View;

import com.zalsabex.ui.view.profile.BTUserInfoActivity;

final class UserInfoClickListener implements View.OnClickListener {
    final BBContactItemUIView view;

    UserInfoClickListener(BBContactItemUIView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        if (view.hasSource) {
            BTUserInfoActivity.launchWithSource(this.view.getContext(), this.view.userId, this.view.source);
        } else {
            // This branch uses the clicked view's context rather than the cell's.
            BTUserInfoActivity.launchWithSource(v.getContext(), view.userId, 3);
        }

    }
}

/*
 * Click listener that opens BTChangeIDActivity through the profile view's startActivity, whichever
 * view was clicked.
 */
package com.zalsabex.ui.view.settings.profile;

import android.view.View;

final class ChangeIdClickListener implements View.OnClickListener {
    ChangeIdClickListener (BTSettingProfileView view) {
        this.profileView = view;
    }
    @Override
    public final void onClick(View v) {
        profileView.startActivity(BTChangeIDActivity.class);
    }
    final BTSettingProfileView profileView;
}

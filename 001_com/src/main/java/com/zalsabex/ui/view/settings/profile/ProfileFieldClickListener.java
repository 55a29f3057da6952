/*
 * Click listener that opens the profile view's birthday picker, whichever view was clicked.
 */
package com.zalsabex.ui.view.settings.profile;

import android.view.View;

final class ProfileFieldClickListener implements View.OnClickListener {
    ProfileFieldClickListener (BTSettingProfileView view) {
        this.profileView = view;
    }
    @Override
    public final void onClick(View v) {
        profileView.showBirthdayPicker();
    }
    final BTSettingProfileView profileView;
}

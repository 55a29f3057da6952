/*
 * Click listener that forwards each click, with the clicked view, to the profile view's
 * showFieldEditor.
 */
package com.zalsabex.ui.view.settings.profile;

import android.view.View;

final class PhotoClickListener implements View.OnClickListener {
    PhotoClickListener (BTSettingProfileView view) {
        this.profileView = view;
    }
    @Override
    public final void onClick(View v) {
        profileView.showFieldEditor(v);
    }
    final BTSettingProfileView profileView;
}

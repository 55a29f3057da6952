/*
 * Click listener that sends each click, with the clicked view, to the profile view's
 * showFieldEditor.
 */
package com.zalsabex.ui.view.settings.profile;

import android.view.View;

final class IdClickListener implements View.OnClickListener {
    IdClickListener (BTSettingProfileView view) {
        this.profileView = view;
    }
    @Override
    public final void onClick(View v) {
        profileView.showFieldEditor(v);
    }
    final BTSettingProfileView profileView;
}

/*
 * Click listener that passes each click, with the clicked view, to the profile view's
 * showFieldEditor.
 */
package com.zalsabex.ui.view.settings.profile;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
    ActionClickListener (BTSettingProfileView view) {
        this.profileView = view;
    }
    @Override
    public final void onClick(View v) {
        profileView.showFieldEditor(v);
    }
    final BTSettingProfileView profileView;
}

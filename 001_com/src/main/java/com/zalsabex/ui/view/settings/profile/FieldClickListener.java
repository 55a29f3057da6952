/*
 * Click listener that hands each click, with the clicked view, to the profile view's
 * showFieldEditor.
 */
package com.zalsabex.ui.view.settings.profile;

import android.view.View;

final class FieldClickListener implements View.OnClickListener {
    FieldClickListener (BTSettingProfileView view) {
        this.profileView = view;
    }
    @Override
    public final void onClick(View v) {
        profileView.showFieldEditor(v);
    }
    final BTSettingProfileView profileView;
}

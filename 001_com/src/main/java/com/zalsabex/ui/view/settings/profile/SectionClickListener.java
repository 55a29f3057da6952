/*
 * Click listener that passes each click, with the clicked view, on to the profile view's
 * showFieldEditor.
 */
package com.zalsabex.ui.view.settings.profile;

import android.view.View;

final class SectionClickListener implements View.OnClickListener {
    SectionClickListener (BTSettingProfileView view) {
        this.profileView = view;
    }
    @Override
    public final void onClick(View v) {
        profileView.showFieldEditor(v);
    }
    final BTSettingProfileView profileView;
}

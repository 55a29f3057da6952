/*
 * Click listener that opens the profile view's name editor through showNameEditor, whichever view
 * was clicked.
 */
package com.zalsabex.ui.view.settings.profile;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener {
    ToggleClickListener (BTSettingProfileView view) {
        this.profileView = view;
    }
    @Override
    public final void onClick(View v) {
        profileView.showNameEditor();
    }
    final BTSettingProfileView profileView;
}

package com.zalsabex.ui.view.settings.profile;

import android.view.View;

/**
 * Opens the relationship picker from the profile's relationship row.
 */
final class RelationClickListener implements View.OnClickListener {
    RelationClickListener (BTSettingProfileView view) {
        this.profileView = view;
    }

    @Override
    public final void onClick(View v) {
        profileView.showRelationshipPicker();
    }

    final BTSettingProfileView profileView;
}

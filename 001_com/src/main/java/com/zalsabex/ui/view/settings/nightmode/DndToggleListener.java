/*
 * Handles the do-not-disturb checkbox. It stores the new state in the view's settings and redraws
 * so the time rows show or hide. It then sets a UI preference flag and submits everything to the
 * server.
 */
package com.zalsabex.ui.view.settings.nightmode;

import android.widget.CompoundButton;

import com.veltenex.media.UiPrefs;

final class DndToggleListener implements CompoundButton.OnCheckedChangeListener {
    DndToggleListener(BTSettingNightModeView owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        this.owner.settings.enabled = checked;
        this.owner.refreshUi();

        UiPrefs.getInstance()._setInt("do_not_disturb_banner", 2);
        this.owner.submitSettings();
    }

    private final BTSettingNightModeView owner;

}

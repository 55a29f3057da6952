/*
 * Writes the handset mode switch into UiPrefs and confirms the change with a toast.
 */
package com.zalsabex.ui.view.settings.preference;

import android.widget.CompoundButton;

import com.zalsabex.app.mm.R;
import com.veltenex.media.UiPrefs;
import com.veltenex.data.chat.ToastManager;

final class HandsetModeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final BTSettingPreferenceView settingsView;

    HandsetModeCheckedListener(BTSettingPreferenceView view)
    {
        settingsView = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked)
    {
        // The key must stay identical to the one BTSettingPreferenceView reads, with a false
        // default, to seed this switch.
        UiPrefs.getInstance()._setBoolean("handset_mode", checked);
        ToastManager.getInstance().showToastRes(R.string.label_configuration_saved);
    }
}

/*
 * Mirrors the check-in switch into DebugFlags.debugCheckin.
 */
package com.zalsabex.ui.view.settings.debug;

import android.widget.CompoundButton;

import com.veltenex.app.DebugFlags;

final class CheckinToggleListener implements CompoundButton.OnCheckedChangeListener {
    // View reference
    final BTSettingDebugView view;

    CheckinToggleListener(BTSettingDebugView view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // Returns early when the flag already matches, as when the view sets the switch from the
        // flag during init.
        if (DebugFlags.debugCheckin == checked) return;
        DebugFlags.debugCheckin = checked;
    }
};

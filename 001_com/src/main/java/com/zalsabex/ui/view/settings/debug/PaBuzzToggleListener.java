/*
 * Mirrors the PA buzz checkbox into DebugFlags.debugPaBuzz.
 */
package com.zalsabex.ui.view.settings.debug;

import android.widget.CompoundButton;

import com.veltenex.app.DebugFlags;

final class PaBuzzToggleListener implements CompoundButton.OnCheckedChangeListener {
    // View reference
    final BTSettingDebugView view;

    PaBuzzToggleListener(BTSettingDebugView view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // Skips the write when the flag already matches the new state.
        if (DebugFlags.debugPaBuzz == checked) return;
        DebugFlags.debugPaBuzz = checked;
    }
};

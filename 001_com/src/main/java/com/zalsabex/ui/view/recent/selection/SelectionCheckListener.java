/*
 * Check-change listener for the select-all checkbox; any change, on or off, calls toggleSelectAll,
 * and the new state is ignored.
 */
package com.zalsabex.ui.view.recent.selection;

import android.widget.CompoundButton;

final class SelectionCheckListener implements CompoundButton.OnCheckedChangeListener {
    final BBRecentMultiSelectView view;

    SelectionCheckListener(BBRecentMultiSelectView view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        view.toggleSelectAll();
    }
}

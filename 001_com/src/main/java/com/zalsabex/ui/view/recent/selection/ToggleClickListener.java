/*
 * Click listener for the whole select-all row; toggling the checkbox sets off its change listener,
 * which performs the select-all action.
 */
package com.zalsabex.ui.view.recent.selection;

import android.view.View;
import android.widget.CheckBox;

final class ToggleClickListener implements View.OnClickListener {
    final BBRecentMultiSelectView view;
    final CheckBox checkBox;

    ToggleClickListener(BBRecentMultiSelectView view, CheckBox checkBox) {
        this.view = view;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        checkBox.toggle();
    }
}

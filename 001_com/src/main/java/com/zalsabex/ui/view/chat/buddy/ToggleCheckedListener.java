/*
 * Passes a switch's checked state straight to the config view's setAlwaysOnTop, so checking calls
 * it with true and unchecking calls it with false.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.widget.CompoundButton;

final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final BTBuddyChatConfigView configView;

    ToggleCheckedListener(BTBuddyChatConfigView view) {
        this.configView = view;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.configView.setAlwaysOnTop(isChecked);
    }
}

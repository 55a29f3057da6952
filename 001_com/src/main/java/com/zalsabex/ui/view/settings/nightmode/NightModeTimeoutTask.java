/*
 * Runs when a save gets no acknowledgement in time. It hides the progress display and shows a
 * no-response toast. It then reloads the settings from preferences and redraws, which discards the
 * unsaved edit.
 */
package com.zalsabex.ui.view.settings.nightmode;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;

final class NightModeTimeoutTask implements Runnable {
    NightModeTimeoutTask(BTSettingNightModeView owner) {
        this.owner = owner;
    }
    @Override
    public final void run() {
        this.owner._hideOp();
        ToastManager.getInstance().showToastWithLogRes(R.string.server_no_response);
        this.owner.settings.load();
        this.owner.refreshUi();
    }
    
    private final BTSettingNightModeView    owner;
}

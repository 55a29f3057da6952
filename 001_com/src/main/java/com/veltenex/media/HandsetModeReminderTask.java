/*
 * Shows the handset-mode reminder toast when run; VoiceNoteManager keeps one instance and posts it
 * 1500 ms after a play starts when the handset_mode preference is true.
 */
package com.veltenex.media;

import com.zalsabex.StringResources;
import com.veltenex.data.chat.ToastManager;

final class HandsetModeReminderTask implements Runnable {
    
    final VoiceNoteManager manager;
    
    HandsetModeReminderTask(VoiceNoteManager _manager) {
        this.manager = _manager;
    }

    @Override
    public final void run() {
        ToastManager.getInstance()
                    .showToastRes(StringResources.label_handset_mode_on_reminder);
    }
}

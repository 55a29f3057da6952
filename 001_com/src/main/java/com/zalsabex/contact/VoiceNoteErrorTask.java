package com.zalsabex.contact;

import com.veltenex.data.chat.ToastManager;

final class VoiceNoteErrorTask implements Runnable {
    VoiceNoteErrorTask(VoiceNotePlayer player) {
        this.mSelfRef = player;
    }

    @Override
    public final void run() {
        // Runs when the download of a queued note fails; the next queued note plays on.
        ToastManager.getInstance().showToast("Unable to play voice note.");
        this.mSelfRef.stopPlaying();
    }

    final VoiceNotePlayer mSelfRef;
}

package com.zalsabex.contact;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.ResourceHelper;

final class ChatVoiceErrorTask implements Runnable {
    ChatVoiceErrorTask(ChatVoicePlayer player) {
        this.mSelfRef = player;
    }

    @Override
    public final void run() {
        // Runs when a queued chat note cannot be downloaded; the next queued note plays on.
        ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.hud_voice_note_play_failure));
        this.mSelfRef.stopPlaying();
    }

    final ChatVoicePlayer mSelfRef;
}

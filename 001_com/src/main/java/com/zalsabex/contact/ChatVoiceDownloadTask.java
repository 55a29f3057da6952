/*
 * Success step for downloading a voice note queued by ChatVoicePlayer. When run, it posts a
 * ChatVoicePlayTask to the main thread, which reads the player, note id and manager stored in this
 * object.
 */
package com.zalsabex.contact;

import com.veltenex.loop.MainThread;
import com.veltenex.media.VoiceNoteManager;

final class ChatVoiceDownloadTask implements Runnable {
    ChatVoiceDownloadTask(ChatVoicePlayer player, String voiceNoteId, VoiceNoteManager manager) {
        this.mSelfRef = player;
        this.mVoiceNoteId = voiceNoteId;
        this.mManagerRef = manager;
    }

    @Override
    public final void run() {
        // Playback starts from the main thread's queue, not on whichever thread calls run.
        MainThread.getInstance().post(new ChatVoicePlayTask(this));
    }

    final ChatVoicePlayer mSelfRef;
    final String mVoiceNoteId;
    final VoiceNoteManager mManagerRef;
}

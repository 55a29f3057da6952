/*
 * Success step for a voice note downloaded for VoiceNotePlayer. When run, it posts a
 * VoiceNotePlayTask to the main thread, which reads the player, note id and manager kept here.
 */
package com.zalsabex.contact;

import com.veltenex.loop.MainThread;
import com.veltenex.media.VoiceNoteManager;

final class VoiceNoteDownloadTask implements Runnable {
    VoiceNoteDownloadTask(VoiceNotePlayer player, String voiceNoteId, VoiceNoteManager manager) {
        this.mSelfRef = player;
        this.mVoiceNoteId = voiceNoteId;
        this.mManagerRef = manager;
    }

    @Override
    public final void run() {
        // Playback starts from the main thread's queue, not on whichever thread calls run.
        MainThread.getInstance().post(new VoiceNotePlayTask(this));
    }

    final VoiceNotePlayer mSelfRef;
    final String mVoiceNoteId;
    final VoiceNoteManager mManagerRef;
}

/*
 * Completion callback handed to the download; it only posts a PlayVoiceNoteTask to the event loop,
 * so the final progress event and playback run on the event loop rather than inside the callback.
 */
package com.zalsabex.buzz.manager;

import com.veltenex.loop.EventLoop;
import com.veltenex.media.VoiceNoteManager;

class BBVoiceNoteBuzzManager$DownloadDoneTask implements Runnable {
    BBVoiceNoteBuzzManager$DownloadDoneTask(BBVoiceNoteBuzzManager buzzManager, String id, VoiceNoteManager voiceManager) {
        manager = buzzManager;
        voiceNoteId = id;
        voiceNoteManager = voiceManager;
    }

    final BBVoiceNoteBuzzManager manager;
    final VoiceNoteManager voiceNoteManager;
    final String voiceNoteId;

    public void run() {
        EventLoop.getInstance().post(new BBVoiceNoteBuzzManager$DownloadDoneTask$PlayVoiceNoteTask(this));
    }
}

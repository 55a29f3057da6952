package com.zalsabex.buzz.manager;

import com.veltenex.core.event.GeneralEvents;
import com.veltenex.call.VoiceNotePlayingParam;

/**
 * Runs on the event loop after a download completes. It reports full progress, then plays the note
 * with the manager as the playback callback.
 */
class BBVoiceNoteBuzzManager$2$1 implements Runnable {
    BBVoiceNoteBuzzManager$2$1(BBVoiceNoteBuzzManager$2 downloadDoneCallback) {
        outer = downloadDoneCallback;
    }

    final BBVoiceNoteBuzzManager$2 outer;

    public void run() {
        VoiceNotePlayingParam progress = new VoiceNotePlayingParam();
        // Progress 1 of 1 marks the download as complete, whatever its real size.
        progress.setMaxAndPosition(1, 1);
        progress.setVoiceNoteId(outer.voiceNoteId);
        GeneralEvents.getInstance().getVoiceNoteDownloading().fire(progress);
        outer.voiceNoteManager.playVoiceNoteWithCallback(outer.voiceNoteId, outer.manager);
    }
}

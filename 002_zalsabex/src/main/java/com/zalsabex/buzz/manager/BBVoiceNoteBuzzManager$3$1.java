package com.zalsabex.buzz.manager;

import com.veltenex.core.event.GeneralEvents;
import com.veltenex.call.VoiceNotePlayingParam;

/**
 * Dispatches one progress snapshot on the event loop, so listeners receive updates on that loop's
 * thread.
 */
class BBVoiceNoteBuzzManager$3$1 implements Runnable {
    BBVoiceNoteBuzzManager$3$1(BBVoiceNoteBuzzManager$3 progressListener, VoiceNotePlayingParam voiceNoteProgress) {
        outer = progressListener;
        progress = voiceNoteProgress;
    }

    final VoiceNotePlayingParam progress;

    final BBVoiceNoteBuzzManager$3 outer;

    public void run() {
        GeneralEvents.getInstance().getVoiceNoteDownloading().fire(progress);
    }
}

package com.zalsabex.buzz.manager;

import com.veltenex.o.e.ServiceLocator;
import com.veltenex.z.VoiceNoteProgress;

/**
 * Dispatches one progress snapshot on the event loop, so listeners receive updates on that loop's
 * thread.
 */
class BBVoiceNoteBuzzManager$3$1 implements Runnable {
    BBVoiceNoteBuzzManager$3$1(BBVoiceNoteBuzzManager$3 progressListener, VoiceNoteProgress voiceNoteProgress) {
        outer = progressListener;
        progress = voiceNoteProgress;
    }

    final VoiceNoteProgress progress;

    final BBVoiceNoteBuzzManager$3 outer;

    public void run() {
        ServiceLocator.getInstance().getVoiceNoteDispatcher().dispatch(progress);
    }
}

/*
 * Handles the global finished event by stopping the animation, but only when the finished note is
 * this view's note and the view is playing.
 */
package com.zalsabex.ui.view.buzz.control;

import com.veltenex.call.VoiceNotePlayingParam;
import com.veltenex.event.Listener;

final class VoiceNoteStopListener implements Listener {
    final BBVoiceNoteView view;

    VoiceNoteStopListener(BBVoiceNoteView voiceNoteView) {
        view = voiceNoteView;
    }

    @Override
    public final void fire(Object data) {
        if (((VoiceNotePlayingParam) data).getVoiceNoteId().equals(view.voiceNoteId) && view.playing) {
            view.stopAnimation();
        }
    }
}

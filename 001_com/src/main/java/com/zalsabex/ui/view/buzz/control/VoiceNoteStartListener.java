/*
 * Handles the global playing event. When a different note starts, a playing view stops its
 * animation; when this view's note starts, it begins playback unless it is already playing. The
 * event data is cast to VoiceNotePlayingParam.
 */
package com.zalsabex.ui.view.buzz.control;

import com.veltenex.call.VoiceNotePlayingParam;
import com.veltenex.event.Listener;

final class VoiceNoteStartListener implements Listener {
    final BBVoiceNoteView view;

    VoiceNoteStartListener(BBVoiceNoteView voiceNoteView) {
        view = voiceNoteView;
    }

    @Override
    public final void fire(Object data) {
        if (!((VoiceNotePlayingParam) data).getVoiceNoteId().equals(view.voiceNoteId)) {
            if (view.playing) {
                view.stopAnimation();
            }
        } else if (!view.playing) {
            view.startPlayback();
        }
    }
}

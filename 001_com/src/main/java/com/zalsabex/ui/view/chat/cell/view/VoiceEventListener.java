package com.zalsabex.ui.view.chat.cell.view;

import com.veltenex.call.VoiceNotePlayingParam;
import com.veltenex.event.Listener;

final class VoiceEventListener implements Listener {
    final BBVoiceItemUIView view;

    VoiceEventListener(BBVoiceItemUIView view) {
        this.view = view;
    }

    public final void fire(Object event) {
        VoiceNotePlayingParam param = (VoiceNotePlayingParam) event;
        // Only events whose voice note id matches this item update its playing state; a note that
        // has been heard loses its new badge.
        if (param.getVoiceNoteId().equals(view.voiceNoteInfo)) {
            view.voiceNoteView.setPlaying(param.isAutoPlay());
            view.updateNewIcon(false);
        }

    }
}

package com.zalsabex.ui.view.chat.cell.view;

import com.veltenex.call.VoiceNotePlayingParam;
import com.veltenex.event.Listener;

final class VoicePlaybackListener implements Listener {
    final BBVoiceItemUIView view;

    VoicePlaybackListener(BBVoiceItemUIView view) {
        this.view = view;
    }

    public final void fire(Object event) {
        VoiceNotePlayingParam param = (VoiceNotePlayingParam) event;
        // A note with another id starting to play stops this item's indicator; a matching id plays
        // it and hides its new badge.
        if (!param.getVoiceNoteId().equals(view.voiceNoteInfo)) {
            view.voiceNoteView.setPlaying(false);
        } else {
            view.voiceNoteView.play(param);
            view.updateNewIcon(false);
        }

    }
}

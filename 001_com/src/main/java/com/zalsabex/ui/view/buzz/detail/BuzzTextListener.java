/*
 * Toggles voice note playback for the id carried in the event. When the detail view's voice note
 * view is playing, playback is stopped; otherwise the id is played. Null data is ignored.
 */
package com.zalsabex.ui.view.buzz.detail;

import com.veltenex.event.Listener;
import com.veltenex.media.VoiceNoteManager;

final class BuzzTextListener implements Listener {
    final BTBuzzDetailView detailView;

    BuzzTextListener(BTBuzzDetailView buzzDetailView) {
        detailView = buzzDetailView;
    }

    @Override
    public final void fire(Object data) {
        if (data != null) {
            String voiceId = (String) data;
            if (detailView.voiceNoteView.playing) {
                VoiceNoteManager.getInstance().stopPlayback(false);
            } else {
                VoiceNoteManager.getInstance().playVoiceNote(voiceId);
            }
        }
    }
}

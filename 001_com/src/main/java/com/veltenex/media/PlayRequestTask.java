/*
 * Posted by VoicePlayer.play when the note that is already playing is played again. It dispatches
 * voice-note-finished for that file id, so the repeat is reported as an end instead of restarting
 * playback.
 */
package com.veltenex.media;

import com.veltenex.call.VoiceNotePlayingParam;
import com.veltenex.core.event.GeneralEvents;

final class PlayRequestTask implements Runnable {
    final VoicePlayer owner;
    final String voiceNoteFileId;

    PlayRequestTask(VoicePlayer owner, String voiceNoteFileId) {
        this.owner = owner;
        this.voiceNoteFileId = voiceNoteFileId;
    }

    @Override
    public final void run() {
        VoiceNotePlayingParam params = new VoiceNotePlayingParam(voiceNoteFileId);
        GeneralEvents.getInstance().getVoiceNoteFinished().dispatch(params);
    }
}

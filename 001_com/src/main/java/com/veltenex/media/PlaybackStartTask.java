/*
 * Dispatches the voice-note-playing event for the stored request only if VoicePlayer still reports
 * playing when the task runs. A stop between posting and running therefore suppresses the event.
 */
package com.veltenex.media;

import com.veltenex.call.VoiceNotePlayingParam;
import com.veltenex.core.event.GeneralEvents;

final class PlaybackStartTask implements Runnable {
    final PlaybackProgressCallback owner;
    final VoiceNotePlayingParam request;

    PlaybackStartTask(PlaybackProgressCallback owner, VoiceNotePlayingParam request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        if (VoicePlayer.getInstance().playing) {
            GeneralEvents.getInstance().getVoiceNotePlaying().dispatch(request);
        }
    }
}

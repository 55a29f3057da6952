/*
 * When run, dispatches the voice-note-finished event with the request object this task was built
 * with. PlayRequestTask, by contrast, builds a new request from a file id.
 */
package com.veltenex.media;

import com.veltenex.call.VoiceNotePlayingParam;
import com.veltenex.core.event.GeneralEvents;

final class FileDispatchTask implements Runnable {
    final PlaybackProgressCallback owner;
    final VoiceNotePlayingParam request;

    FileDispatchTask(PlaybackProgressCallback owner, VoiceNotePlayingParam request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        GeneralEvents.getInstance().getVoiceNoteFinished().dispatch(request);
    }
}

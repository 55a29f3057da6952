/*
 * Main-thread step of VoiceNotePlayer's download path. It fires the voice-note-downloading event
 * for the note, then starts playback through the manager.
 */
package com.zalsabex.contact;

import com.veltenex.call.VoiceNotePlayingParam;
import com.veltenex.core.event.GeneralEvents;

final class VoiceNotePlayTask implements Runnable {
    VoiceNotePlayTask(VoiceNoteDownloadTask task) {
        this.mUpstreamTask = task;
    }

    @Override
    public final void run() {
        VoiceNotePlayingParam param = new VoiceNotePlayingParam();
        param.setMaxAndPosition(1, 1);
        param.setVoiceNoteId(this.mUpstreamTask.mVoiceNoteId);
        GeneralEvents.getInstance().getVoiceNoteDownloading().fire(param);
        // The player is passed as the callback, so its stopPlaying can move on to the next queued
        // id.
        this.mUpstreamTask.mManagerRef.playVoiceNoteWithCallback(this.mUpstreamTask.mVoiceNoteId, this.mUpstreamTask.mSelfRef);
    }

    final VoiceNoteDownloadTask mUpstreamTask;
}

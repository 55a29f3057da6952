/*
 * Main-thread step of the chat download path. It fires the voice-note-downloading event for the
 * note id it reads from its upstream download task, then asks the manager to play that note.
 */
package com.zalsabex.contact;

import com.veltenex.call.VoiceNotePlayingParam;
import com.veltenex.core.event.GeneralEvents;

final class ChatVoicePlayTask implements Runnable {
    ChatVoicePlayTask(ChatVoiceDownloadTask task) {
        this.mUpstreamTask = task;
    }

    @Override
    public final void run() {
        VoiceNotePlayingParam param = new VoiceNotePlayingParam();
        param.setMaxAndPosition(1, 1);
        param.setVoiceNoteId(this.mUpstreamTask.mVoiceNoteId);
        GeneralEvents.getInstance().getVoiceNoteDownloading().fire(param);
        // The ChatVoicePlayer is passed back as the callback, so its stopPlaying can pop and start
        // the next queued id.
        this.mUpstreamTask.mManagerRef.playVoiceNoteWithCallback(this.mUpstreamTask.mVoiceNoteId, this.mUpstreamTask.mSelfRef);
    }

    final ChatVoiceDownloadTask mUpstreamTask;
}

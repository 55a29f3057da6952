/*
 * Runs once a voice note download has finished: it reports the note as fully downloaded and then
 * starts playing it, with the buzz manager as the playback callback.
 */
package com.zalsabex.buzz.manager;

import com.veltenex.core.event.GeneralEvents;
import com.veltenex.call.VoiceNotePlayingParam;

class BBVoiceNoteBuzzManager$DownloadDoneTask$PlayVoiceNoteTask implements Runnable {
    BBVoiceNoteBuzzManager$DownloadDoneTask$PlayVoiceNoteTask(BBVoiceNoteBuzzManager$DownloadDoneTask downloadDoneCallback) {
        outer = downloadDoneCallback;
    }

    final BBVoiceNoteBuzzManager$DownloadDoneTask outer;

    public void run() {
        VoiceNotePlayingParam progress = new VoiceNotePlayingParam();
        // Equal values mark the download as complete, so listeners of the downloading event can
        // show it done before playback starts.
        progress.setMaxAndPosition(1, 1);
        progress.setVoiceNoteId(outer.voiceNoteId);
        GeneralEvents.getInstance().getVoiceNoteDownloading().fire(progress);
        outer.voiceNoteManager.playVoiceNoteWithCallback(outer.voiceNoteId, outer.manager);
    }
}

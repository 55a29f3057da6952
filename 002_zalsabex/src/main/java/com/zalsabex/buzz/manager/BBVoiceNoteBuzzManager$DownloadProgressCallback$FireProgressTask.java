/*
 * Event loop task that fires one download progress snapshot to the voice note downloading event.
 * DownloadProgressCallback builds the progress object before posting and does not change it
 * afterwards.
 */
package com.zalsabex.buzz.manager;

import com.veltenex.core.event.GeneralEvents;
import com.veltenex.call.VoiceNotePlayingParam;

class BBVoiceNoteBuzzManager$DownloadProgressCallback$FireProgressTask implements Runnable {
    BBVoiceNoteBuzzManager$DownloadProgressCallback$FireProgressTask(BBVoiceNoteBuzzManager$DownloadProgressCallback progressListener, VoiceNotePlayingParam voiceNoteProgress) {
        outer = progressListener;
        progress = voiceNoteProgress;
    }

    final VoiceNotePlayingParam progress;

    final BBVoiceNoteBuzzManager$DownloadProgressCallback outer;

    public void run() {
        GeneralEvents.getInstance().getVoiceNoteDownloading().fire(progress);
    }
}

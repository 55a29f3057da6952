/*
 * Progress callback for a voice note download: each report is logged as a percentage, copied into
 * a new progress object tagged with the note id, and posted to the event loop so listeners receive
 * it there.
 */
package com.zalsabex.buzz.manager;

import com.veltenex.util.Logger;
import com.veltenex.loop.EventLoop;
import com.veltenex.media.VoiceNoteCallback;
import com.veltenex.call.VoiceNotePlayingParam;

class BBVoiceNoteBuzzManager$DownloadProgressCallback implements VoiceNoteCallback {
    BBVoiceNoteBuzzManager$DownloadProgressCallback(BBVoiceNoteBuzzManager buzzManager, String id) {
        manager = buzzManager;
        voiceNoteId = id;
    }

    final BBVoiceNoteBuzzManager manager;
    final String voiceNoteId;

    public void run(int receivedBytes, int totalBytes) {
        // Multiplying before dividing keeps the integer percent from truncating to zero: 512 of
        // 2048 bytes gives 51200 / 2048 = 25.
        int percent = receivedBytes * 100 / totalBytes;
        Logger.debug("Download Voice note:%d%%", new Object[] {percent});
        final VoiceNotePlayingParam progress = new VoiceNotePlayingParam();
        progress.setMaxAndPosition(receivedBytes, totalBytes);
        progress.setVoiceNoteId(voiceNoteId);
        EventLoop.getInstance().post(new BBVoiceNoteBuzzManager$DownloadProgressCallback$FireProgressTask(this, progress));
    }
}

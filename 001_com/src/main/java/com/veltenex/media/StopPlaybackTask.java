/*
 * Posted to BackgroundTasks by VoiceNoteManager.stopPlayback; when run it stops VoicePlayer.
 */
package com.veltenex.media;

final class StopPlaybackTask implements Runnable {
    
    final VoiceNoteManager manager;
    
    StopPlaybackTask(VoiceNoteManager _manager) {
        this.manager = _manager;
    }

    @Override
    public final void run() {
        VoicePlayer.getInstance().stop();
    }
}

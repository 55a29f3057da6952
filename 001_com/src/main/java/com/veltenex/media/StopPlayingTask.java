/*
 * Posted by VoicePlayer.stop to call stopPlaying on VoiceNoteManager's playback callback on the
 * main thread. Does nothing when no callback is set.
 */
package com.veltenex.media;

final class StopPlayingTask implements Runnable {
    final VoicePlayer owner;

    StopPlayingTask(VoicePlayer owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (VoiceNoteManager.playbackCallback != null) {
            VoiceNoteManager.playbackCallback.stopPlaying();
        }
    }
}

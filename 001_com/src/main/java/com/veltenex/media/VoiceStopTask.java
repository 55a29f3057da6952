/*
 * Clears VoicePlayer's playing flag and then calls stop, so release skips stopping the native
 * player and sensor and only frees the player.
 */
package com.veltenex.media;

final class VoiceStopTask implements Runnable {
    final PlaybackProgressCallback owner;

    VoiceStopTask(PlaybackProgressCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        VoicePlayer.getInstance().stopPlaying();
        VoicePlayer.getInstance().stop();
    }
}

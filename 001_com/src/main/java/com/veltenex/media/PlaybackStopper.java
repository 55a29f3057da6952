/*
 * Callback with a single method for stopping voice-note playback.
 */
package com.veltenex.media;

public interface PlaybackStopper {
    public void stopPlaying();
}

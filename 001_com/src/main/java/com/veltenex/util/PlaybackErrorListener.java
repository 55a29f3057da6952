package com.veltenex.util;

import android.media.MediaPlayer;

import com.veltenex.call.AudioRouter;

/**
 * Returning true marks the error as handled, so the completion listener is not called; the error
 * clears the state as a completion does.
 */
final class PlaybackErrorListener implements MediaPlayer.OnErrorListener
{
    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        AppLog.info("media player error %d %d", what, extra);
        SoundPlayer.player.reset();
        SoundPlayer.player.release();
        SoundPlayer.player = null;
        AudioRouter.disableSpeakerphone();
        SoundPlayer.currentPath = "";
        return true;
    }
}

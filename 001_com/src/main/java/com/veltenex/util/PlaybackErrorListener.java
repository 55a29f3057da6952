package com.veltenex.util;

import android.media.MediaPlayer;

/**
 * Returning true marks the error as handled, so the completion listener is not called; currentPath
 * stays set.
 */
final class PlaybackErrorListener implements MediaPlayer.OnErrorListener
{
    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        AppLog.info("media player error %d %d", what, extra);
        SoundPlayer.player.reset();
        SoundPlayer.player.release();
        SoundPlayer.player = null;
        return true;
    }
}

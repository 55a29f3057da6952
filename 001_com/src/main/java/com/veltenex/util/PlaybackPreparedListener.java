/*
 * Starts playback once SoundPlayer's prepareAsync has finished preparing the player.
 */
package com.veltenex.util;

import android.media.MediaPlayer;

final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener
{
    @Override
    public final void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}

/*
 * Frees the finished player, switches off the speakerphone and clears SoundPlayer's shared player
 * and path, so the next playAudioFile call starts fresh.
 */
package com.veltenex.util;

import android.media.MediaPlayer;

import com.veltenex.call.AudioRouter;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener
{
    @Override
    public final void onCompletion(MediaPlayer mp) {
        mp.release();
        AudioRouter.disableSpeakerphone();
        SoundPlayer.player = null;
        SoundPlayer.currentPath = "";
    }
}

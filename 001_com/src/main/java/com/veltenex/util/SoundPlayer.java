/*
 * Plays notification ringtones and voice files through one shared MediaPlayer and the path it is
 * playing. Both are static fields, and the playback listeners clear them when a clip ends or
 * fails. playAudioFile works as a toggle: calling it again with the current path stops playback
 * instead of restarting it.
 */
package com.veltenex.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import com.veltenex.app.AppInitializer;
import com.veltenex.call.AudioRouter;
import com.veltenex.media.NotificationPrefs;

import java.io.File;
import java.io.IOException;

public final class SoundPlayer
{
   static String currentPath = "";
   static MediaPlayer player;
    
    /**
     * Plays only when the sound and notification preferences are on (both default to true) and
     * do-not-disturb is off; the ringtone uses the notification stream.
     */
    public synchronized static void playRingtone(int resId)
    {
        if (NotificationPrefs.getInstance()._getBoolean("sound", true) &&
        		NotificationPrefs.getInstance()._getBoolean("notification", true) &&
        		!NotificationPrefs.getInstance().isDoNotDisturbActive()
        	) {
            Context context = AppInitializer.getApplication();
            Uri notification = ResourceHelper.getResourceUri(resId);
            Ringtone ringtone = RingtoneManager.getRingtone(context, notification);
            if (ringtone != null) {
                ringtone.setStreamType(AudioManager.STREAM_NOTIFICATION);
                ringtone.play();
            }
        }
    }

    public synchronized static void playAudioFile(final String path)
    {
        File file = new File(path);
        if (!file.exists() || !file.isFile()) {
            AppLog.error("cannot play audio file %s", path);
            return;
        }

        AudioManager audioManager = (AudioManager) AppInitializer.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Nothing happens unless the ringer is in normal mode; silent or vibrate makes the call a
        // no-op.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            if (player != null) {
                try {  // isPlaying throws an IllegalStateException if the player is in an invalid state
	                if (player.isPlaying())
	                    player.stop();
                } catch (IllegalStateException ise) {
                	AppLog.info("media player may not be initialized yet");
                }
                // Any previous player is reset and released before the path check, so at most one
                // player exists.
                player.reset();
                player.release();
                player = null;
            }

            // A path equal to the one playing means stop, because the player was just released
            // above. For example, tapping a clip twice stops it; once it finishes, the completion
            // listener has cleared the path, so the next tap plays it again.
            if (currentPath.equals(path)) {
                currentPath = "";
                audioManager.setSpeakerphoneOn(false);
                return;
            }

            AudioRouter.enableSpeakerphone();
            player = new MediaPlayer();
            player.setOnCompletionListener(new PlaybackCompletionListener());
            try {
                player.setOnPreparedListener(new PlaybackPreparedListener());
                player.setOnErrorListener(new PlaybackErrorListener());
                currentPath = path;
                final Uri notification = Uri.fromFile(file);
                player.setDataSource(AppInitializer.getApplication(), notification);
                player.setLooping(false);
                // Preparation runs asynchronously; PlaybackPreparedListener starts playback, and
                // failures go to PlaybackErrorListener.
                player.prepareAsync();
            }
            catch(IOException e) {
                AppLog.logException(e);
            }
        }
    }

    public synchronized static boolean isPlaying()
    {
        if (player != null) {
        	try {
        		return player.isPlaying();
        	} catch (IllegalStateException ise) {	// means the player is not yet initialized
        		AppLog.info("media player may not be initialized yet");
        	}
        }

        return false;
    }
}

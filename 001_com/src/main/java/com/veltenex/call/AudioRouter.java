/*
 * Static helpers that switch the speakerphone, microphone mute, audio mode and stream mutes
 * through the platform AudioManager. Each public method fetches the manager again first and
 * changes a setting only when it differs from the wanted value, and the boolean results report
 * whether the speaker ended up in the requested state.
 */
package com.veltenex.call;

import android.content.Context;
import android.media.AudioManager;

import com.veltenex.app.AppInitializer;
import com.veltenex.media.UiPrefs;

public final class AudioRouter
{
    /**
     * Refreshed from the application context on each initAudioManager call.
     */
    private static AudioManager audioManager = null;

    private static synchronized void initAudioManager()
    {
        audioManager = (AudioManager) AppInitializer.getApplication().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public static boolean disableSpeakerphone()
    {
        initAudioManager();
        if (audioManager.isSpeakerphoneOn()) {
            audioManager.setSpeakerphoneOn(false);
        }
        // Reads the state back rather than assuming the set call took effect.
        return !audioManager.isSpeakerphoneOn();
    }

    public static void muteMicrophone()
    {
        initAudioManager();
        // The mute check avoids a redundant call, and unmuteMicrophone mirrors it in reverse.
        if (!audioManager.isMicrophoneMute()) {
            audioManager.setMicrophoneMute(true);
        }
    }

    public static void unmuteMicrophone()
    {
        initAudioManager();
        if (audioManager.isMicrophoneMute()) {
            audioManager.setMicrophoneMute(false);
        }
    }

    public static boolean enableSpeakerphone()
    {
        initAudioManager();
        // Raises the voice call stream to its maximum before turning the speaker on.
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                                     audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                                     0);
        if (!audioManager.isSpeakerphoneOn()) {
            audioManager.setSpeakerphoneOn(true);
        }
        // Returns true only when the speaker reads as on after the attempt.
        return audioManager.isSpeakerphoneOn();
    }

    public static boolean routeAudioByPreference()
    {
        initAudioManager();

        int callMode = audioManager.getMode();

        // Earpiece routing wins when the stored preference is set or a wired headset is plugged
        // in; otherwise audio goes to the speaker.
        boolean handsetMode = (UiPrefs.getInstance()._getBoolean("handset_mode", false))
                              || (audioManager.isWiredHeadsetOn());

        if (!handsetMode) {
            // The normal audio mode is restored before changing the speakerphone.
            if (callMode != AudioManager.MODE_NORMAL) {
                audioManager.setMode(AudioManager.MODE_NORMAL);
            }
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(true);
            }
            return audioManager.isSpeakerphoneOn();
        }
        return routeToEarpiece();
    }

    public static boolean routeToEarpiece()
    {
        initAudioManager();
        // Resets to the normal mode before turning the speaker off, as the speaker branch of
        // routeAudioByPreference does.
        if (audioManager.getMode() != AudioManager.MODE_NORMAL)
            audioManager.setMode(AudioManager.MODE_NORMAL);
        if (audioManager.isSpeakerphoneOn()) {
            audioManager.setSpeakerphoneOn(false);
        }
        return !audioManager.isSpeakerphoneOn();
    }

    public static boolean resetAudioRoute()
    {
        return routeToEarpiece();
    }

    public static void muteStreams()
    {
        initAudioManager();
        // Mutes six streams by their numeric ids; unmuteStreams lists the same ids in the same
        // order to undo this.
        audioManager.setStreamMute(4, true);
        audioManager.setStreamMute(8, true);
        audioManager.setStreamMute(3, true);
        audioManager.setStreamMute(2, true);
        audioManager.setStreamMute(1, true);
        audioManager.setStreamMute(5, true);
    }

    public static void unmuteStreams()
    {
        initAudioManager();
        audioManager.setStreamMute(4, false);
        audioManager.setStreamMute(8, false);
        audioManager.setStreamMute(3, false);
        audioManager.setStreamMute(2, false);
        audioManager.setStreamMute(1, false);
        audioManager.setStreamMute(5, false);
    }
}

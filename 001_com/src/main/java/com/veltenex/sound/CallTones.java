package com.veltenex.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.ToneGenerator;

import com.veltenex.app.AppInitializer;
import com.veltenex.util.AppLog;

/**
 * The sounds of a voice call: the ringback tone while an outgoing call rings, the phone's ringtone
 * for an incoming one, and a short tone when a call is hung up.
 */
public final class CallTones {
    private static final int HANGUP_TONE_MS = 800;
    private static final int BUSY_TONE_MS = 3000;

    private ToneGenerator toneGenerator;
    private Ringtone ringtone;

    /** Plays the ringback tone until stopRinging. */
    public synchronized void playOutgoingRing() {
        stopRinging();
        ToneGenerator tones = tones();
        if (tones != null) {
            tones.startTone(ToneGenerator.TONE_SUP_RINGTONE);
        }
    }

    /** Plays the phone's ringtone until stopRinging. */
    public synchronized void playIncomingRing() {
        stopRinging();
        Context context = AppInitializer.getApplication();
        if (context == null) {
            return;
        }
        ringtone = RingtoneManager.getRingtone(context,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        if (ringtone != null) {
            ringtone.play();
        }
    }

    public synchronized void stopRinging() {
        if (ringtone != null) {
            ringtone.stop();
            ringtone = null;
        }
        if (toneGenerator != null) {
            toneGenerator.stopTone();
        }
    }

    public synchronized void playHangupTone() {
        ToneGenerator tones = tones();
        if (tones != null) {
            tones.startTone(ToneGenerator.TONE_PROP_PROMPT, HANGUP_TONE_MS);
        }
    }

    /** Plays the busy tone for a few seconds, when the peer is in another call. */
    public synchronized void playBusyTone() {
        ToneGenerator tones = tones();
        if (tones != null) {
            tones.startTone(ToneGenerator.TONE_SUP_BUSY, BUSY_TONE_MS);
        }
    }

    /** Stops every ring and tone and frees the tone generator. */
    public synchronized void stopAllTones() {
        stopRinging();
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }

    private ToneGenerator tones() {
        if (toneGenerator == null) {
            try {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, ToneGenerator.MAX_VOLUME / 2);
            } catch (RuntimeException e) {
                AppLog.error("no tone generator: %s", e.getMessage());
            }
        }
        return toneGenerator;
    }
}

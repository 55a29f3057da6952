package com.veltenex.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** A voice note played on the loudspeaker (a public account's voice message) whose player fails. */
@RunWith(RobolectricTestRunner.class)
public class SoundPlayerTest {

    @Test
    public void aNoteWhosePlaybackFailedPlaysAgainOnTheNextTap() throws Exception {
        File note = File.createTempFile("note", ".mp3");
        Files.write(note.toPath(), new byte[] {1, 2, 3});
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(5000, 0);
        info.scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        ShadowMediaPlayer.setMediaInfoProvider(source -> info);
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);

        SoundPlayer.playAudioFile(note.getPath());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SoundPlayer.isPlaying());
        assertTrue(audio.isSpeakerphoneOn());

        // a second into the note the player reports an error
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(SoundPlayer.isPlaying());
        assertFalse("the loudspeaker is off again", audio.isSpeakerphoneOn());

        SoundPlayer.playAudioFile(note.getPath());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the note plays again", SoundPlayer.isPlaying());
    }
}

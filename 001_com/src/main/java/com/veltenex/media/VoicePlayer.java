/*
 * Singleton that plays stored voice notes through a native file player. play releases any current
 * player and, unless the same note is playing, queues PlayLoadTask. startPlayback then reads the
 * file, parses it as a BBVoiceNoteFormat with Wire, creates the player if needed, feeds each
 * item's bytes as raw frames and starts playback. While playing, proximity changes switch audio
 * between the earpiece and the preferred route. playing and currentFileId are the state shared by
 * play, release, the proximity callback and the posted tasks.
 */
package com.veltenex.media;

import LocalApp.AuthCache.BBVoiceNoteFormat;
import LocalApp.AuthCache.BBVoiceNoteFormat.BBVoiceNoteItem;

import com.veltenex.call.AudioRouter;
import com.veltenex.loop.MainThread;
import com.veltenex.loop.MainThreadQueue;
import com.veltenex.download.FileCache;
import com.veltenex.security.proximity.ProximityCallback;
import com.veltenex.security.proximity.ProximitySensor;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;
import com.squareup.wire.Wire;
import com.sellevel.jni.media.BBFilePlayerCpp;

import java.io.IOException;
import java.util.List;

final class VoicePlayer implements ProximityCallback {
    private static VoicePlayer instance = new VoicePlayer();
    String currentFileId;
    BBFilePlayerCpp player;
    /**
     * Set true just before the player starts and cleared by release or stopPlaying;
     * PlaybackStartTask and onProximityChanged read it.
     */
    boolean playing;
    Wire wire = new Wire();
    /**
     * Time of the last accepted play call, used for the 1500 ms guard.
     */
    long lastPlayTime = 0;
    PlaybackProgressCallback playbackCallback = new PlaybackProgressCallback();
    ProximitySensor audioFocusController = new ProximitySensor(this);

    /**
     * Returns without playing when the file can't be read or parsed. When request.Item is null,
     * the player is created but not started, and playing stays false.
     */
    static void startPlayback(VoicePlayer owner, String voiceNoteFileId) {
        BBVoiceNoteFormat request;
        try {
            String filePath = StoragePaths.getInstance().getVoiceNotePath(voiceNoteFileId);
            byte[] bytes = FileCache.getInstance().readFileBytes(filePath);
            if (bytes == null) {
                AppLog.error("Voice note file could not be read: " + voiceNoteFileId);
                return;
            }
            request = owner.wire.parseFrom(bytes, BBVoiceNoteFormat.class);
        } catch (IOException e) {
            e.printStackTrace();
            AppLog.logException(e);
            return;
        }
        AudioRouter.routeAudioByPreference();
        AppLog.error("Start Create new instance====>>>");
        // release frees the player and nulls this field, so a play after a release builds and
        // initializes a new player here.
        if (owner.player == null) {
            owner.player = new BBFilePlayerCpp();
            owner.player.create();
            owner.player.init(1, 40);
            owner.player.setCallback(owner.playbackCallback);
        }
        AppLog.error("end Create new instance<<<====");
        List<BBVoiceNoteItem> items = request.Item;
        if (items != null) {
            for (BBVoiceNoteItem item : items) {
                byte[] buffer = item.Content.toByteArray();
                owner.player.addRawFrame(buffer, buffer.length);
            }
            AppLog.info("Finish add frame start playing....:%s", voiceNoteFileId);
            // playing is set before start so PlaybackStartTask, which checks it, can dispatch for
            // this note.
            owner.playing = true;
            owner.audioFocusController.start();
            owner.currentFileId = voiceNoteFileId;
            owner.playbackCallback.setFilePath(voiceNoteFileId);
            AppLog.warn("Voice start playing: __play :" + voiceNoteFileId, "");
            owner.player.start();
        }
    }

    public static VoicePlayer getInstance() {
        return instance;
    }

    private VoicePlayer() {
    }

    @Override
    public void onProximityChanged(boolean isNear) {
        if (playing) {
            if (isNear) {
                AudioRouter.routeToEarpiece();
            } else {
                AudioRouter.routeAudioByPreference();
            }
        }
    }

    /**
     * A call within 1500 ms of the last accepted one is dropped, but only while
     * VoiceNoteManager.playbackCallback is null. For example, with no callback, plays at t=0 and
     * t=1000 ignore the second, while one at t=1600 is accepted. A dropped call leaves
     * lastPlayTime unchanged.
     */
    public final synchronized void play(String voiceNoteFileId) {
        long t = TimeUtils.getCurrentMillis();
        if (t - lastPlayTime < 1500 && VoiceNoteManager.playbackCallback == null) {
            AppLog.error("unable to initialize two voice note playing within 1 second");
        } else {
            lastPlayTime = t;
            // If the same note is already playing, it is stopped, reported finished and the
            // handset reminder is cancelled, with no restart. Any other case releases the player
            // and queues a fresh load.
            if (playing && currentFileId != null && currentFileId.equals(voiceNoteFileId)) {
                release();
                MainThread.getInstance().post(new PlayRequestTask(this, voiceNoteFileId));
                MainThread.getInstance().cancel(VoiceNoteManager.getInstance().handsetReminder);
            } else {
                release();
                MainThreadQueue.getInstance().enqueue(new PlayLoadTask(this, voiceNoteFileId));
            }
        }
    }

    /**
     * Releases the player, forces the earpiece route, then posts StopPlayingTask so the playback
     * callback is notified on the main thread.
     */
    public final synchronized void stop() {
        this.release();
        AudioRouter.routeToEarpiece();
        MainThread.getInstance().post(new StopPlayingTask(this));
    }

    /**
     * Clears currentFileId first. The sensor and native player are stopped only when playing, but
     * an existing player is always freed and nulled.
     */
    private void release() {
        currentFileId = null;
        if (player != null) {
            AppLog.error("Start Free new instance====>>>");
            if (playing) {
                playing = false;
                audioFocusController.stop();
                player.stop();
            }
            AppLog.error("ongoing Free new instance=======");
            player.free();
            player = null;
            AppLog.error("end Free new instance <<<====");
        }
    }

    /**
     * Clears only the flag; the native player stays as it is until release.
     */
    public final void stopPlaying() {
        playing = false;
    }

}

/*
 * Stores, downloads, uploads, measures and plays voice notes, each kept at a local path derived
 * from its id. Playing posts a PlayVoiceNoteTask to MainThreadQueue and, with the handset_mode
 * preference on, the shared reminder to MainThread 1500 ms later. Stopping fires the finished
 * event while VoicePlayer plays and posts a StopPlaybackTask to BackgroundTasks.
 * playVoiceNoteWithCallback sets the static playbackCallback, while playVoiceNote and stopPlayback
 * clear it.
 */
package com.veltenex.media;

import LocalApp.AuthCache.BBVoiceNoteFormat;

import com.veltenex.call.VoiceNotePlayingParam;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.loop.MainThread;
import com.veltenex.loop.MainThreadQueue;
import com.veltenex.core.event.GeneralEvents;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.download.FileCache;
import com.veltenex.download.UploadManager;
import com.squareup.wire.Wire;
import com.veltenex.util.AppLog;
import com.veltenex.util.HashUtil;

import java.io.IOException;

public class VoiceNoteManager {

    static PlaybackStopper       playbackCallback;
    private static VoiceNoteManager instance = new VoiceNoteManager();
    /**
     * One instance, made in the constructor, is reused for each delayed post.
     */
    Runnable              handsetReminder;

    static void saveVoiceNoteData(String id, byte[] noteData, int size) {

        AppLog.d("save voice note %s", id);
        String filePath = StoragePaths.getInstance().getVoiceNotePath(id);
        FileCache.getInstance().writeFileIfAbsent(filePath, noteData, size);
    }
    
    public static VoiceNoteManager getInstance() {
        synchronized (VoiceNoteManager.class) {
            return instance;            
        }
    }
    
    private VoiceNoteManager() {
        
        handsetReminder = new HandsetModeReminderTask(this);
    }
    
    public static void downloadVoiceNote(String id, Runnable onFailed, Runnable onFinish, VoiceNoteCallback notifier) {
        AvatarDownloader.getInstance().download(id, new VoiceNoteDownloadListener(id, onFailed, onFinish, notifier));
    }
    
    public static boolean hasVoiceNote(String id) {
        String filePath = StoragePaths.getInstance().getVoiceNotePath(id);
        return StoragePaths.getInstance().isExistingFile(filePath);
    }
    
    private void playVoiceNoteAsync(String noteFile) {
        MainThreadQueue.getInstance().post(new PlayVoiceNoteTask(this, noteFile));
    }

    public final void playVoiceNote(String noteFile) {
        playbackCallback = null;
        playVoiceNoteAsync(noteFile);
        scheduleHandsetReminder();
    }
    
    private void scheduleHandsetReminder() {
        boolean handset = UiPrefs.getInstance()._getBoolean("handset_mode", false);
        if (handset) {
            MainThread.getInstance().postDelayed(handsetReminder, 1500);
        }
    }

    public final void playVoiceNoteWithCallback(String noteFile, PlaybackStopper callback) {
        playbackCallback = callback;
        playVoiceNoteAsync(noteFile);
        scheduleHandsetReminder();
    }
    
    /**
     * The id is the HashUtil.md5 value of the bytes, so equal recordings share one id and path.
     */
    public final String saveVoiceNoteBytes(byte[] conversionResult) {
        
        String localId = HashUtil.md5(conversionResult);
        saveVoiceNoteData(localId, conversionResult, conversionResult.length);
        return localId;
    }
    
    /**
     * A stored note runs afterPlay at once on the caller's thread; otherwise afterPlay runs only
     * after a successful download, and a failed one runs nothing.
     */
    public final void playVoiceNoteIfCached(String localId, Runnable afterPlay) {
        if (!hasVoiceNote(localId)) {
            downloadVoiceNote(localId, null, afterPlay, null);
        } else {
            afterPlay.run();
        }
    }
    
    /**
     * return the total duration of the voice note
     * @param voiceLocalId
     */
    public static int getVoiceNoteDuration(String voiceLocalId) {
        // Returns 40 per stored item, so 25 items give 1000; a missing file, a parse error or a
        // missing item list gives 0.
        try {
            String filePath = StoragePaths.getInstance().getVoiceNotePath(voiceLocalId);
            byte[] noteData = FileCache.getInstance().readFileBytes(filePath);
            if (noteData == null) {
                return 0;
            }
            
            BBVoiceNoteFormat ret = new Wire().parseFrom(noteData, BBVoiceNoteFormat.class);
            if (ret != null && ret.Item != null) {
                return 40*ret.Item.size();
            }
        } catch (IOException e) {
            e.printStackTrace();
            AppLog.logException(e);
        }
        return 0;
    }
    
    /**
     * Uploads the stored note's bytes under the same id, handing onFailed and onFinish to
     * ThumbUploadListener; an unreadable file is only logged and neither runnable runs.
     */
    public static void loadVoiceNote(String fileId, Runnable onFailed, Runnable onFinish, Runnable onTimeout) {
        
        String filePath = StoragePaths.getInstance().getVoiceNotePath(fileId);
        byte[] ret = FileCache.getInstance().readFileBytes(filePath);
        if (ret == null) {
            AppLog.error("voice note %s can not be read", filePath);
            return;
        }
        UploadManager.getInstance().uploadBytes(fileId, ret, new ThumbUploadListener(onFailed, onFinish));
        
    }
    
    public final void stopPlayback(boolean notifyPlugin) {
        
        // Fired only while VoicePlayer plays, with its current file id and the notifyPlugin flag;
        // the stop itself is posted afterward.
        if (VoicePlayer.getInstance().playing) {
            GeneralEvents.getInstance().getVoiceNoteFinished().fire(new VoiceNotePlayingParam(VoicePlayer.getInstance().currentFileId, notifyPlugin));
        }
        
        playbackCallback = null;
        BackgroundTasks.getInstance().post(new StopPlaybackTask(this));
    }
}

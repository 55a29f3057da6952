/*
 * Turns the native player's playing and finish callbacks for one file into VoiceNotePlayingParam
 * objects posted to MainThread; on finish it also queues a stop task on MainThreadQueue.
 * setFilePath must run before playback, or each param carries a null path.
 */
package com.veltenex.media;

import com.veltenex.call.VoiceNotePlayingParam;
import com.veltenex.loop.MainThread;
import com.veltenex.loop.MainThreadQueue;
import com.sellevel.jni.media.BBFilePlayCallback;

final class PlaybackProgressCallback implements BBFilePlayCallback {

    private String filePath;

    @Override
    public final void onFinish(int length) {

        int progress = length;
        VoiceNotePlayingParam param = new VoiceNotePlayingParam(filePath);
        // On finish the position equals the length, so listeners see playback at its end.
        param.setMaxAndPosition(length, progress);

        MainThread.getInstance().post(new FileDispatchTask(this, param));

        MainThreadQueue.getInstance().post(new VoiceStopTask(this));
    }

    @Override
    public final void onPlaying(int length, int i) {

        VoiceNotePlayingParam param = new VoiceNotePlayingParam(filePath);
        param.setMaxAndPosition(i, length);

        MainThread.getInstance().post(new PlaybackStartTask(this, param));
    }

    public final void setFilePath(String path) {
        this.filePath = path;
    }
}

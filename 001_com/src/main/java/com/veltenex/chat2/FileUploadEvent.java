package com.veltenex.chat2;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.loop.MainThread;
import com.veltenex.model.DimensionInfo;
import com.veltenex.util.AppLog;
import com.sellevel.jni.fileclient.BBUploadFileEvent;

/**
 * Upload callback; every callback posts its work to the main thread, so listeners never run on the
 * upload thread.
 */
final class FileUploadEvent implements BBUploadFileEvent {
    /**
     * One progress object is reused for every progress and finish notice of this upload.
     */
    DimensionInfo progressNotice;
    BBChatMsgInfo message;
    String path;
    private Runnable finishCallback;

    FileUploadEvent(BBChatMsgInfo message, String path, Runnable finishCallback) {
        this.progressNotice = new DimensionInfo();
        this.message = message;
        this.path = path;
        this.finishCallback = finishCallback;
    }

    @Override
    public final void onError(int errorCode) {
        AppLog.error("upload file error:%s error:%d", this.path, errorCode);
        // The error callback is optional; onFinish ignores it.
        if (this.finishCallback != null)
            MainThread.getInstance().post(this.finishCallback);
    }

    @Override
    public final void onFinish() {
        MainThread.getInstance().post(new UploadFinishTask(this));
    }

    @Override
    public final void onUploading(int total, int uploaded) {
        MainThread.getInstance().post(new UploadProgressEventTask(this, uploaded, total));
    }

    @Override
    public final void onDestroy() {
        AppLog.error("App Free BBImageUploadEvent");
    }
}

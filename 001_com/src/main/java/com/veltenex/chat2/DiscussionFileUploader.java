/*
 * Upload event handler for a discussion message's file. Errors are logged and post the optional
 * callback to the main thread. Completion posts UploadFinishedTask, which queues the message.
 * Progress is logged only when BuildSwitches.uploadProgressEnabled is set.
 */
package com.veltenex.chat2;

import com.veltenex.app.BuildSwitches;
import com.veltenex.bean.BBDiscussionChatMsgInfo;
import com.veltenex.loop.MainThread;
import com.veltenex.util.AppLog;
import com.sellevel.jni.fileclient.BBUploadFileEvent;

final class DiscussionFileUploader
    implements BBUploadFileEvent
{
    BBDiscussionChatMsgInfo message;
    String fileName;
    private Runnable callback;

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    DiscussionFileUploader(BBDiscussionChatMsgInfo chatMsg, String localPath, Runnable runnable, byte unused)
    {
        this(chatMsg, localPath, runnable);
    }

    private DiscussionFileUploader(BBDiscussionChatMsgInfo chatMsg, String localPath, Runnable runnable)
    {
        this.message = chatMsg;
        this.fileName = localPath;
        this.callback = runnable;
    }

    @Override
    public final void onError(int code)
    {
        AppLog.error("upload file error:%s error:%d", new Object[] { this.fileName, Integer.valueOf(code) });
        // With a null callback an error is only logged and nothing retries.
        if (this.callback != null) MainThread.getInstance().post(this.callback);
    }

    @Override
    public final void onFinish()
    {
        MainThread.getInstance().post(new UploadFinishedTask(this));
    }

    @Override
    public final void onUploading(int total, int progress)
    {
        // The callback receives total first, while UploadProgressTask takes progress first, so the
        // two are swapped here on purpose.
        if (BuildSwitches.uploadProgressEnabled) MainThread.getInstance().post(new UploadProgressTask(this, progress, total));
    }

    @Override
    public final void onDestroy()
    {
    }
}

package com.veltenex.chat2;

import LocalApp.AuthCache.LocalMediaNetInfo;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.util.AppLog;

/**
 * Worker task that reads the media path out of the message's send content, then either uploads the
 * file or reports the upload as already finished.
 */
final class MediaSendTask implements Runnable {
    final ChatMessageDispatcher owner;
    final BBChatMsgInfo message;
    final boolean uploadFile;

    MediaSendTask(ChatMessageDispatcher owner, BBChatMsgInfo message, boolean uploadFile) {
        this.owner = owner;
        this.message = message;
        this.uploadFile = uploadFile;
    }

    @Override
    public final void run() {
        LocalMediaNetInfo mMediaNetInfo = MessageCodec.parseMediaNetInfo(message.getSendContent());
        if (mMediaNetInfo == null) {
            AppLog.error("LocalMediaNetInfo is wrong format.");
            return;
        }
        // With no path there is nothing to upload or report, so the message is left untouched.
        if (mMediaNetInfo.Path == null) {
            return;
        }
        String path = mMediaNetInfo.Path;
        if (!uploadFile) {
            // When no upload is wanted, the finish path is run directly so the message still gets
            // queued and the 100/100 progress event still fires.
            new FileUploadEvent(message, path, null).onFinish();
        } else {
            owner.uploadImage(this.message, path);
        }

    }
}

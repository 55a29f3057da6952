package com.veltenex.chat2;

import com.veltenex.media.ChatSendQueue;
import com.veltenex.model.DimensionInfo;
import com.veltenex.core.event.GeneralEvents;
import com.veltenex.util.AppLog;

/**
 * Main-thread step run once an upload has finished: it queues the message for sending and reports
 * full progress.
 */
final class UploadFinishTask implements Runnable {
    final FileUploadEvent event;

    UploadFinishTask(FileUploadEvent event) {
        this.event = event;
    }

    @Override
    public final void run() {
        AppLog.debug("sending file:%s finished", this.event.path);
        ChatSendQueue.getInstance().push(event.message.getMsgid(), this.event.message);
        DimensionInfo dimensionInfo = this.event.progressNotice;
        // 100 of 100 marks the attachment as fully uploaded for progress listeners.
        dimensionInfo.setSize(100, 100);
        dimensionInfo.setLastUpdated(Long.valueOf(this.event.message.getMsgid()));
        GeneralEvents.getInstance().getChatAttachUploading().fire(dimensionInfo);
    }
}

package com.veltenex.chat2;

import com.veltenex.core.event.ChatEvents;
import com.veltenex.core.event.GeneralEvents;
import com.veltenex.model.DimensionInfo;
import com.veltenex.util.AppLog;

/**
 * Main-thread step that forwards one progress report for an upload.
 */
final class UploadProgressEventTask implements Runnable {
    final FileUploadEvent event;
    final int uploaded;
    final int total;

    /**
     * The argument order here is (uploaded, total), which is the reverse of onUploading(total,
     * uploaded).
     */
    UploadProgressEventTask(FileUploadEvent event, int uploaded, int total) {
        this.event = event;
        this.uploaded = uploaded;
        this.total = total;
    }

    @Override
    public final void run() {
        AppLog.debug("uploading file:%s (%d/%d)", this.event.path, this.uploaded, this.total);
        DimensionInfo dimensionInfo = this.event.progressNotice;
        dimensionInfo.setLastUpdated(event.message.getMsgid());
        // For example, uploaded 40 of total 200 is passed through as (40, 200).
        dimensionInfo.setSize(this.uploaded, this.total);
        GeneralEvents.getInstance().getChatAttachUploading().fire(dimensionInfo);
        ChatEvents.getInstance().getChatMsgStateChanged().fire(this.event.message);
    }
}

package com.veltenex.chat2;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.media.StoragePaths;
import com.veltenex.download.FileCache;
import com.veltenex.util.AppLog;

/**
 * Worker task that reads the thumbnail bytes for a path and passes them on with the message.
 */
final class FetchBytesTask implements Runnable {
    final ChatMessageDispatcher owner;
    final String path;
    final BBChatMsgInfo message;

    FetchBytesTask(ChatMessageDispatcher owner, String path, BBChatMsgInfo message) {
        this.owner = owner;
        this.path = path;
        this.message = message;
    }

    @Override
    public final void run() {
        byte[] buff = null;
        try {
            String _path = StoragePaths.getInstance().getThumbPath(this.path);
            // A missing or unreadable file gives null, which the upload reports as its error (retried
            // while the message is recent); an exception is logged and dropped.
            buff = FileCache.getInstance().readFileBytes(_path);
            owner.uploadThumbnail(this.message, this.path, buff, this.path, null);
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }
}

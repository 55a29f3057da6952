/*
 * Worker task that reads the thumbnail file for key and the image file for value through
 * FileCache, using StoragePaths. It then starts uploadThumbnail with both byte arrays.
 */
package com.veltenex.chat2;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.media.StoragePaths;
import com.veltenex.download.FileCache;
import com.veltenex.util.AppLog;

import java.io.IOException;

final class ChatKeyedSendTask
    implements Runnable
{
    final ChatMessageDispatcher dispatcher;
    final String key;
    final String value;
    final BBChatMsgInfo message;

    ChatKeyedSendTask(ChatMessageDispatcher chatDispatcher, String msgId, String thumbId, BBChatMsgInfo chatMsg)
    {
        this.dispatcher = chatDispatcher;
        this.key = msgId;
        this.value = thumbId;
        this.message = chatMsg;
    }

    @Override
    public final void run()
    {
        try
        {
            String thumbPath = StoragePaths.getInstance().getThumbPath(this.key);
            byte[] data = FileCache.getInstance().readFileBytes(thumbPath);

            // value is resolved with getImagePath, so callers pass an image id here;
            // handleGameImageMessage passes its imgPath argument.
            String imagePath = StoragePaths.getInstance().getImagePath(this.value);
            byte[] imageData = FileCache.getInstance().readFileBytes(imagePath);

            this.dispatcher.uploadThumbnail(this.message, this.key, data, this.value, imageData);
        }
        catch (Exception e)
        {
            // Any read or upload error is only logged, so this task neither marks the message
            // failed nor retries it.
            AppLog.logException(e);
        }
    }
}

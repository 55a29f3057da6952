/*
 * Second stage of a thumbnail send, built by uploadThumbnail. With no image bytes it reports the
 * upload finished at once, through a FileUploadEvent with no retry task. Otherwise it passes the
 * message and image id to uploadImage.
 */
package com.veltenex.chat2;

import com.veltenex.bean.BBChatMsgInfo;

final class ChatBytesSendTask
    implements Runnable
{
    final ChatMessageDispatcher dispatcher;

    final byte[] data;
    final BBChatMsgInfo message;
    final String msgId;

    ChatBytesSendTask(ChatMessageDispatcher chatDispatcher, byte[] imageData, BBChatMsgInfo chatMsg, String imageId)
    {
        this.dispatcher = chatDispatcher;
        this.data = imageData;
        this.message = chatMsg;
        this.msgId = imageId;
    }

    @Override
    public final void run()
    {
        if (this.data == null)
        {
            FileUploadEvent upListener = new FileUploadEvent(this.message, this.msgId, null);
            upListener.onFinish();
        }
        else
        {
            // uploadImage reads the file at the image path for msgId; data itself is only tested
            // for null.
            this.dispatcher.uploadImage(this.message, this.msgId);
        }
    }
}

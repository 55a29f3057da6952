/*
 * Retry hook that uploadThumbnail hands to ThumbUploadListener. It keeps the thumbnail and image
 * arguments and, while the message is still recent, schedules ChatFileDispatchTask on the worker
 * after delayMs.
 */
package com.veltenex.chat2;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.loop.WorkerTasks;

final class ChatFileSendTask
    implements Runnable
{
    final ChatMessageDispatcher dispatcher;
    final BBChatMsgInfo message;
    final String msgId;
    final byte[] data;
    final String key;
    final byte[] keyData;

    ChatFileSendTask(ChatMessageDispatcher chatDispatcher, BBChatMsgInfo chatMsg, String msgId, byte[] data, String imageId, byte[] imageData)
    {
        this.dispatcher = chatDispatcher;
        this.message = chatMsg;
        this.msgId = msgId;
        this.data = data;
        this.key = imageId;
        this.keyData = imageData;
    }

    @Override
    public final void run()
    {
        // isRecent also marks a stale message failed, so the retry loop ends with a state change
        // rather than silently.
        if (this.dispatcher.isRecent(this.message))
        {
            int retryDelayMs = ChatMessageDispatcher.delayMs;
            WorkerTasks.getInstance().postDelayed(new ChatFileDispatchTask(this), retryDelayMs);
        }
    }
}

/*
 * Retry callback that uploadImage hands to FileUploadEvent. While the message passes isRecent, it
 * schedules ChatRetryDispatchTask on the worker after delayMs, so each run leads to one more
 * upload attempt.
 */
package com.veltenex.chat2;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.loop.WorkerTasks;

final class ChatRetryTask
    implements Runnable
{
    final ChatMessageDispatcher dispatcher;
    final BBChatMsgInfo message;
    final String msgId;

    ChatRetryTask(ChatMessageDispatcher chatDispatcher, BBChatMsgInfo chatMsg, String imgId)
    {
        this.dispatcher = chatDispatcher;
        this.message = chatMsg;
        this.msgId = imgId;
    }

    @Override
    public final void run()
    {
        if (this.dispatcher.isRecent(this.message))
        {
            int retryDelayMs = ChatMessageDispatcher.delayMs;
            WorkerTasks.getInstance().postDelayed(new ChatRetryDispatchTask(this), retryDelayMs);
        }
    }
}

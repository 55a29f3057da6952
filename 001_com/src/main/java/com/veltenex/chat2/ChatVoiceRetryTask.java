/*
 * Retry task for a voice-note load. If the message is still recent, it schedules
 * ChatVoiceDispatchTask after delayMs. The msgId field holds the voice name given by
 * handleVoiceMessage.
 */
package com.veltenex.chat2;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.loop.WorkerTasks;

final class ChatVoiceRetryTask
    implements Runnable
{
    final ChatMessageDispatcher dispatcher;
    final BBChatMsgInfo message;
    final String msgId;

    ChatVoiceRetryTask(ChatMessageDispatcher chatDispatcher, BBChatMsgInfo chatMsg, String imgId)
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
            WorkerTasks.getInstance().postDelayed(new ChatVoiceDispatchTask(this), retryDelayMs);
        }
    }
}

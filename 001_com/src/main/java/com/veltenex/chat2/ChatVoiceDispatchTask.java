/*
 * Delayed half of the voice retry: it calls handleVoiceMessage again, passing the saved msgId as
 * the voice name.
 */
package com.veltenex.chat2;

final class ChatVoiceDispatchTask
    implements Runnable
{
    final ChatVoiceRetryTask task;

    ChatVoiceDispatchTask(ChatVoiceRetryTask voiceRetryTask)
    {
        this.task = voiceRetryTask;
    }

    @Override
    public final void run()
    {
        this.task.dispatcher.handleVoiceMessage(this.task.msgId, this.task.message);
    }
}

/*
 * Runnable that handleVoiceMessage gives to VoiceNoteManager.loadVoiceNote. It moves to the main
 * thread by posting a ChatPushTask, which queues the message.
 */
package com.veltenex.chat2;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.loop.MainThread;

final class ChatStoreTask
    implements Runnable
{
    final ChatMessageDispatcher dispatcher;
    final BBChatMsgInfo message;

    ChatStoreTask(ChatMessageDispatcher chatDispatcher,BBChatMsgInfo chatMsg)
    {
        this.dispatcher = chatDispatcher;
        this.message = chatMsg;
    }

    @Override
    public final void run()
    {
        MainThread.getInstance().post(new ChatPushTask(this));
    }
}

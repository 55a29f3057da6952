/*
 * Marks a chat message with state 4, saves it through chatDao and fires getChatMsgStateChanged.
 * isRecent posts this task on the main thread when a message falls outside its time window.
 */
package com.veltenex.chat2;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.orm.main.UserDatabase;

final class ChatFailedStoreTask
    implements Runnable
{
    final ChatMessageDispatcher dispatcher;

    final BBChatMsgInfo message;

    ChatFailedStoreTask(ChatMessageDispatcher chatDispatcher, BBChatMsgInfo chatMsg)
    {
        this.dispatcher = chatDispatcher;
        this.message = chatMsg;
    }

    @Override
    public final void run()
    {
        this.message.setState(4);
        UserDatabase.getInstance().chatDao.save(this.message);
        ChatEvents.getInstance().getChatMsgStateChanged().fire(this.message);
    }
}

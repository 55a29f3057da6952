/*
 * A singleton RetrySendQueue for chat messages. Queued items are BBChatMsgInfo objects sent
 * through RequestSender, and an item counts as valid only within 600 seconds of its timestamp.
 * When an item times out or the queue shuts down, the message is stored as unsent through
 * ChatMessageDispatcher and then removed by its message id. A non-fatal error makes
 * AppStateManager send a ping.
 */
package com.veltenex.media;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.chat2.ChatMessageDispatcher;
import com.veltenex.sendqueue.RetrySendQueue;
import com.veltenex.util.TimeUtils;

public final class ChatSendQueue extends RetrySendQueue {

    private static ChatSendQueue instance = new ChatSendQueue();

    public static ChatSendQueue getInstance() {
        return instance;
    }

    /**
     * Don't create new object.
     */
    private ChatSendQueue() {
    }
    
    @Override
    public final void onAppTerminate() {
    	this.shutdownAll();
    }

    @Override
    protected final void __send(final Object queuedItem) {
        BBChatMsgInfo message = (BBChatMsgInfo) queuedItem;
        RequestSender.getInstance().sendChatMessage(message);
    }

    @Override
    protected final boolean __isItemValid(final Object item) {
        BBChatMsgInfo message = (BBChatMsgInfo) item;
        final long currentTime = TimeUtils.getCurrentSeconds();
        // Math.abs makes a future timestamp count too. For example, a message stamped 700 seconds
        // ahead is also invalid.
        final long age = Math.abs(currentTime - message.getTimestamp());
        if (age > 60 * 10) {
            // over 10 mins...
            return false;
        }
        return true;
    }

    @Override
    protected final void _onItemTimeout(final Object item) {
        removeFailedMessage((BBChatMsgInfo) item);
    }

    @Override
    protected final void _onItemShutdown(final Object item) {
        removeFailedMessage((BBChatMsgInfo) item);
    }
    
    @Override
    protected final void __onNonFatalError() {
    	AppStateManager.getInstance().sendPing();
    }

    /**
     * The message is stored as unsent before removeMsg drops it, so it is persisted before the
     * queue lets it go.
     */
    private void removeFailedMessage(BBChatMsgInfo msg) {
    	ChatMessageDispatcher.getInstance();
    	ChatMessageDispatcher.storeUnsentMessage(msg);
        // then remove.
        removeMsg(msg.getMsgid());
    }
}

/*
 * Declares sending a chat message, and sending an image with a retry flag and two keys.
 */
package com.veltenex.chat;

public interface BasicChatSender {
    public abstract void sendChat(ChatMessage chatItem);
    public abstract void sendImage(boolean isRetry, ChatMessage chatItem, String originKey, String thumbKey);
}

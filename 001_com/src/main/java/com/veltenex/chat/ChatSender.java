/*
 * Declares the same chat and image sends as BasicChatSender, without extending it, and adds game
 * image and game message sends.
 */
package com.veltenex.chat;

public interface ChatSender {
    public abstract void sendChat(ChatMessage chatItem);
    public abstract void sendGameImageItem(ChatMessage chatItem, String title, String thumb);
    public abstract void sendGameMessageItem(ChatMessage chatItem, String jsonStr);
    public abstract void sendImage(boolean isRetry, ChatMessage chatItem, String originKey, String thumbKey);
}

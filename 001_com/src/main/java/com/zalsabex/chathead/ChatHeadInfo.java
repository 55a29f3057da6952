package com.zalsabex.chathead;

/**
 * What a new-message command tells a chat head: whose chat, its avatar, the unread count, the
 * chat type (1 buddy, 2 group, 3 service, 4 club) and whether the head starts hidden.
 */
final class ChatHeadInfo
{
    byte[] avatarBytes;
    long userId;
    int unreadCount;
    int chatType;
    boolean hidden;
}

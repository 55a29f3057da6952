/*
 * A chat item for club group messages, built in one of two ways. From a ChatMessage, type 1, it
 * takes a user id and description, and for "set.admin" or "set.owner" it splits
 * "userId;description" out of the content. From a BBBuddyChat, type 0, it decodes a
 * LocalClubInviteInfo to get the club id. Any field a constructor doesn't set keeps its default.
 */
package com.zalsabex.club.data;

import LocalApp.AuthCache.LocalClubInviteInfo;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.ChatMessage;
import com.veltenex.util.Logger;
import com.veltenex.media.MessageParser;

import java.io.IOException;

public class BBGroupInvitationItemInfo extends ChatItem
{
    private String title;
    private String description;
    private int userId;
    private int clubId;
    private long iconId;

    public BBGroupInvitationItemInfo(ChatMessage msg)
    {
        super(1, msg);
        // admin/owner changes carry "userId;description" as content
        if (msg.getSubMetaTag().equals("set.admin")
            || msg.getSubMetaTag().equals("set.owner"))
        {
            // The bytes are decoded with the platform default charset.
            String content = new String(msg.getContent());
            // Example: "12345;promoted" gives userId 12345 and description "promoted". "abc" or
            // "12;" gives a length of 1 (split drops trailing empty strings), so the sender id and
            // the whole content are kept.
            String[] array = content.split(";");
            userId = msg.getFromUserId();
            description = content;
            if (array.length >= 2)
            {
                try
                {
                    userId = Integer.parseInt(array[0].trim());
                    description = array[1];
                }
                catch (NumberFormatException e)
                {
                    Logger.logException(e);
                }
            }
        }
        else
        {
            // Other sub tags use the sender and the whole content.
            userId = msg.getFromUserId();
            description = new String(msg.getContent());
        }
    }

    public BBGroupInvitationItemInfo(BBBuddyChat buddyChat)
    {
        super(0, buddyChat);
        try
        {
            LocalClubInviteInfo clubInviteInfo = MessageParser.wire.parseFrom(buddyChat.getContent(), LocalClubInviteInfo.class);
            clubId = clubInviteInfo.clubId;
        }
        catch (Exception e)
        {
            Logger.logException(e);
        }
    }

    public String getTitle()
    {
        return title;
    }

    public String getDescription()
    {
        return description;
    }

    public int getClubId()
    {
        return clubId;
    }

    public long getIconId()
    {
        return iconId;
    }

    @Override
    public BBChatMsgInfo generateBuddyTypeItem()
    {
        return null;
    }

    public int getUserId()
    {
        return userId;
    }
}

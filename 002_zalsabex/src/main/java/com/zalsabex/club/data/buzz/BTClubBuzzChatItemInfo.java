/*
 * Wraps a club buzz system message from a chat item as a chat-list entry, decoding which club post
 * it refers to and that post's content. The constructor does all the parsing once: it reads the
 * club id and buzz id from the message, takes the post key from a DBClubBuzzPost built from those
 * ids, and decodes the embedded buzz bytes with BTClubBuzzPostCommonInfo. Every getter after that
 * only reads the stored title, post key and decoded post info.
 */
package com.zalsabex.club.data.buzz;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.club.R;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.protocol.ClubBuzzSysMsg;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.message.item.BuzzItemInfo;
import com.veltenex.media.MessageParser;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;

import java.io.IOException;

public class BTClubBuzzChatItemInfo extends BuzzItemInfo
{
    private String title;
    private String postId;
    private BTClubBuzzPostCommonInfo mPostInfo;
    
    public BTClubBuzzChatItemInfo(ChatItem info)
    {
        super(1, info);
        // With no content postId becomes "" and mPostInfo stays null; getDescription, getThumb,
        // getThumbInfo and the type checks then return default values.
        if (info.getContent() != null)
        {
            try
            {
                // The buzz id and club id from this message also identify the stored club post, so
                // getPostId can be used to look that post up later.
                ClubBuzzSysMsg msg = (ClubBuzzSysMsg)MessageParser.parser.parseFrom(info.getContent(), ClubBuzzSysMsg.class);
                int clubId = msg.ClubId;
                long buzzId = msg.Buzzid;
                
                DBClubBuzzPost post = new DBClubBuzzPost(buzzId, clubId);
                postId = post.getId();
                // If parsing throws an IOException, it is logged and the constructor carries on,
                // leaving postId null and mPostInfo null.
                mPostInfo = BTClubBuzzPostCommonInfo.parseBuzzContent(msg.BuzzInfo.content.toByteArray());
            }
            catch (IOException e)
            {
                Logger.logException(e);
            }
        }
        else
        {
            postId = "";
        }
        
        // The title is the same fixed string for every instance, whatever the content.
        title = ResourceHelper.getString(R.string.label_new_post_in_buzz);
    }
    
    public String getTitle()
    {
        return title;
    }

    public String getDescription()
    {
        return mPostInfo == null ? "" : mPostInfo.memo;
    }
    
    public BBBuddyChat generateBuddyTypeItem()
    {
        return null;
    }
    
    public int getThumb()
    {
        // A null post info counts as itemType 0. Only itemType 2 gets the voice icon; every other
        // value, including ones with no case, gets the text icon.
        switch (mPostInfo == null ? 0 : mPostInfo.itemType)
        {
            case 0:
                return R.drawable.club_buzz_text_icon;
            case 2:
                return R.drawable.club_buzz_voice_icon;
            case 3:
                return R.drawable.club_buzz_text_icon;
            case 5:
                return R.drawable.club_buzz_text_icon;
            case 6:
                return R.drawable.club_buzz_text_icon;
            default:
                return R.drawable.club_buzz_text_icon;
        }
    }
    
    public BBBuzzMediaInfo getThumbInfo()
    {
        // Returns the first decoded media entry as the thumbnail, or null when there is no post
        // info or no media.
        return mPostInfo == null || mPostInfo.photoList.isEmpty()? null : mPostInfo.photoList.get(0);
    }

    public String getPostId()
    {
        return postId;
    }
    
    public boolean isPhotoType()
    {
        // Item types 1 and 4 both count as photo posts. With no post info the result is false.
        return mPostInfo != null && (mPostInfo.itemType == 4 || mPostInfo.itemType == 1);
    }
    
    public boolean isUrlType()
    {
        // A parsed link post has itemType 5, so this is true only for posts whose first attachment
        // was tagged "url".
        return mPostInfo != null && mPostInfo.itemType == 5;
    }
}

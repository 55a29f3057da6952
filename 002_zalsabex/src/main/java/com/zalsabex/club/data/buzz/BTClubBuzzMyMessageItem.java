/*
 * Builds the club buzz "my messages" entries (tagged posts and comments) from stored rows, and
 * wraps the DAO calls that list, count, mark read and delete them. Each entry is filled once in
 * initFromDB. For a tagged post it decodes the post content carried by the message. For a comment
 * it builds the display text and then loads the commented post through BTClubBuzzItem, to get that
 * post's type, text and first photo. The static methods operate on a club id and go straight to
 * the message DAO.
 */
package com.zalsabex.club.data.buzz;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.club.R;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubBuzzMyMessage;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;
import com.veltenex.util.ListUtil;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtil;

import java.util.List;

public class BTClubBuzzMyMessageItem
{
    private int mUserId;
    private int mClubId;
    private int mType;
    private int mTimestamp;
    private int itemType;
    private String message;
    private BBBuzzMediaInfo photoInfo;
    private int commentType;
    private long commentId;
    private long mBuzzId;
    private String memo;
    private int replayUserId;
    
    public BTClubBuzzMyMessageItem(DBClubBuzzMyMessage info)
    {
        initFromDB(info);
    }
    
    private void initFromDB(DBClubBuzzMyMessage info)
    {
        // This local is always null, so an empty photo list leaves the photoInfo field null.
        BBBuzzMediaInfo photoInfo = null;
        mClubId = info.getClubId();
        mType = info.getType();
        mTimestamp = info.getTimestamp();
        mUserId = info.getOpId();
        // isBuzzPost and isBuzzComment read mType, so mType has to be set before this check. A
        // type other than 0 or 1 fills neither branch and leaves message, memo and itemType at
        // their defaults.
        if (isBuzzPost())
        {
            BTClubBuzzPostCommonInfo commonInfo = BTClubBuzzPostCommonInfo.parseBuzzContent(info.getContent());
            message = ResourceHelper.getString(R.string.label_buzz_tagged_post);
            memo = commonInfo.memo;
            itemType = commonInfo.itemType;
            this.photoInfo = commonInfo.photoList.isEmpty()? photoInfo : commonInfo.photoList.get(0);
        }
        else if (isBuzzComment())
        {
            commentId = info.getCommentId();
            commentType = info.getCommentType();
            // isCommentText reads commentType, which must be assigned first. Non-text comments get
            // no message text.
            if (isCommentText())
            {
                if (info.getContent() != null)
                {
                    // When the content is null, message stays null, and a reply prefix would then
                    // be joined with the string "null".
                    message = new String(info.getContent());
                }
                replayUserId = info.getReplyUserId();
                if (replayUserId != 0)
                {
                    BBUserInfo replayUserInfo = UserInfoManager.getInstance().getUserInfo(replayUserId);
                    if (replayUserInfo != null)
                    {
                        // Reply comments are shown with the replied-to user's name as a prefix,
                        // for example "@<name>: hi" for the comment "hi".
                        message = "@" + replayUserInfo.getName() + ": " + message;
                    }
                    else
                    {
                        // When the replied-to user is not found, a generic user label takes the
                        // place of the name.
                        message = "@" + ResourceHelper.getString(R.string.label_zalsabex_user) + ": " + message;
                    }
                }
            }
            // The commented post is loaded from the database by the key clubId + "_" + buzzId, so
            // club 12 and buzz 345 give "12_345".
            BTClubBuzzItem postInfo = new BTClubBuzzItem(info.getClubId() + "_"  + info.getBuzzId());
            if (postInfo.isValid())
            {
                itemType = postInfo.getType();
                memo = postInfo.getMessage();
                BTClubBuzzPostCommonInfo commonInfo = BTClubBuzzPostCommonInfo.parseBuzzContent(postInfo.getContent());
                this.photoInfo = commonInfo.photoList.isEmpty()? photoInfo : commonInfo.photoList.get(0);
            }
            else
            {
                // -1 marks a post that is no longer stored; isItemValid returns false for exactly
                // this case.
                itemType = -1;
                memo = "";
            }
        }
        // The buzz id is set for every message type, after both branches.
        mBuzzId = info.getBuzzId();
    }
    
    public int getType()
    {
        return mType;
    }
    
    public void setType(int type)
    {
        this.mType = type;
    }
    
    public String getTimestamp()
    {
        // Returns the timestamp formatted for display; getTimestampValue returns the raw seconds
        // value.
        return TimeUtil.formatTimestamp(mTimestamp);
    }
    
    public int getTimestampValue()
    {
        return mTimestamp;
    }
    
    public int getItemType()
    {
        return itemType;
    }

    public void setItemType(int itemType)
    {
        this.itemType = itemType;
    }
    public BBBuzzMediaInfo getPhotoInfo()
    {
        return photoInfo;
    }
    public String getMessage()
    {
        return message;
    }
    public String getPreviewText()
    {
        return memo;
    }
    public int getCommentType()
    {
        return commentType;
    }
    
    public int getReplayUserId()
    {
        return replayUserId;
    }
    
    public int getUserId()
    {
        return mUserId;
    }
    
    public int getClubId()
    {
        return mClubId;
    }
    
    public boolean isItemTypePicture()
    {
        return getItemType() == 1;
    }
    
    public boolean isItemValid()
    {
        return getItemType() != -1;
    }

    public boolean isBuzzPost()
    {
        return getType() == 0;
    }
    
    public boolean isBuzzComment()
    {
        return getType() == 1;
    }
    
    public boolean isCommentText()
    {
        return getCommentType() == 0;
    }

    public static List<BTClubBuzzMyMessageItem> getMessages(int clubId)
    {
       // Every stored message for the club is loaded and converted, in the order the DAO returns
       // them.
       return ListUtil.map(DatabaseManager.getInstance().getBuzzMyMessageDao().getAllMessages(clubId), new BTClubBuzzMyMessageItem$MessageMapper());
    }
    
    public static void clearMessages(int clubId)
    {
        DatabaseManager.getInstance().getBuzzMyMessageDao().removeAll(clubId);
    }
    
    public static void setAllRead(int clubId, int timestamp)
    {
        DatabaseManager.getInstance().getBuzzMyMessageDao().setAllRead(clubId, timestamp);
    }
    
    public static int getUnreadCount(int clubId)
    {
        List<DBClubBuzzMyMessage> dbMessages = null;
        dbMessages = DatabaseManager.getInstance().getBuzzMyMessageDao().getAllUnread(clubId);
        // All unread rows are loaded just to count them.
        return dbMessages.size();
    }
    
    public static BTClubBuzzMyMessageItem getRecentUnreadItem(int clubId)
    {
        List<DBClubBuzzMyMessage> messageList = DatabaseManager.getInstance().getBuzzMyMessageDao().getAllUnread(clubId);
        
        // Builds an item from the first unread row the DAO returns, or returns null when there are
        // none.
        return messageList.isEmpty()? null : new BTClubBuzzMyMessageItem(messageList.get(0));
    }
    
    public long getBuzzId()
    {
        return mBuzzId;
    }
    
    public static List<BTClubBuzzMyMessageItem> getUnreadMessages(int clubId)
    {
        return ListUtil.map(DatabaseManager.getInstance().getBuzzMyMessageDao().getAllUnread(clubId), new BTClubBuzzMyMessageItem$UnreadMessageMapper());
    }

    public int remove()
    {
        // Deletes the stored message matching this club, buzz and comment id, and returns the
        // DAO's result. For post messages the comment id is 0.
        return DatabaseManager.getInstance().getBuzzMyMessageDao().remove(getClubId(), getBuzzId(), getCommentId());
    }

    public long getCommentId()
    {
        return commentId;
    }
}

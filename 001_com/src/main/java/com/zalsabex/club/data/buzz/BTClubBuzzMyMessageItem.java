/*
 * Builds a display entry from one row of the user's club buzz message list, where type 0 is a post
 * that tagged the user and type 1 is a comment on a post. The constructor does all the work. Post
 * rows decode their own content, while comment rows fetch the referenced post through
 * BTClubBuzzItem to fill the preview, item type and first photo. Static helpers wrap the message
 * DAO for listing, counting, marking read and clearing a club's rows.
 */
package com.zalsabex.club.data.buzz;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.club.R;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubBuzzMyMessage;
import com.zalsabex.club.orm.dao.ClubBuzzMyMessageDao;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.helper.CollectionUtils;
import com.veltenex.util.Mapper;
import com.veltenex.util.ResourceUtil;
import com.veltenex.util.TimeUtils;
import com.veltenex.m.UserInfoManager;

import java.util.List;

public class BTClubBuzzMyMessageItem
{
	private int mClubId;
	private int mType;
	private int mTimestamp;
	private int mUserId;
	private int itemType;
	private int replayUserId;
	private int commentType;
	private String message;
	private String memo;
	private BBBuzzMediaInfo photoInfo;
	private long mBuzzId;
	private long commentId;

	public BTClubBuzzMyMessageItem(DBClubBuzzMyMessage msg)
	{
		initFromDB(msg);
	}

	private void initFromDB(DBClubBuzzMyMessage msg)
	{
		mClubId = msg.getClubId();
		mType = msg.getType();
		mTimestamp = msg.getTimestamp();
		mUserId = msg.getOpId();
		// A tagged post's preview and first photo come from the row's own content, and the message
		// line is a fixed label.
		if (isBuzzPost())
		{
			BTClubBuzzPostCommonInfo postInfo = BTClubBuzzPostCommonInfo.parseBuzzContent(msg.getContent());
			message = ResourceUtil.getString(R.string.label_buzz_tagged_post);
			memo = postInfo.memo;
			itemType = postInfo.itemType;
			photoInfo = postInfo.photoList.isEmpty() ? null : postInfo.photoList.get(0);
		}
		else if (isBuzzComment())
		{
			commentId = msg.getCommentId();
			commentType = msg.getCommentType();
			// Only text comments, comment type 0, get a message line; other comment types leave
			// message null.
			if (isCommentText())
			{
				if (msg.getContent() != null)
				{
					message = new String(msg.getContent());
				}
				replayUserId = msg.getReplyUserId();
				// A reply prepends the replied user's name, or a generic user label when that user
				// is unknown, for example turning hi into @name: hi.
				if (replayUserId != 0)
				{
					BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(replayUserId);
					if (userInfo != null)
					{
						message = "@" + userInfo.getName() + ": " + message;
					}
					else
					{
						message = "@" + ResourceUtil.getString(R.string.label_zalsabex_user) + ": " + message;
					}
				}
			}
			// The post is looked up by an id made of club id, underscore and buzz id, for example
			// 12_345 for club 12 and buzz 345.
			BTClubBuzzItem item = new BTClubBuzzItem(msg.getClubId() + "_" + msg.getBuzzId());
			if (item.isValid())
			{
				itemType = item.getType();
				memo = item.getMessage();
				BTClubBuzzPostCommonInfo postInfo = BTClubBuzzPostCommonInfo.parseBuzzContent(item.getContent());
				photoInfo = postInfo.photoList.isEmpty() ? null : postInfo.photoList.get(0);
			}
			else
			{
				// -1 marks a comment whose post is no longer stored; isItemValid reads this
				// marker.
				itemType = -1;
				memo = "";
			}

		}
		// Set for every row type, so remove can target post rows as well as comments. commentId
		// stays 0 for rows that are not comments.
		mBuzzId = msg.getBuzzId();
	}

	/**
	 * @return the type
	 */
	public int getType()
	{
		return mType;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(int type)
	{
		this.mType = type;
	}

	/**
	 * @return the formatted timestamp
	 */
	public String getTimestamp()
	{
		return TimeUtils.formatTimestamp(mTimestamp);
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

	/**
	 * This returns false when the post is missing.
	 */
	public boolean isItemValid()
	{
	    // Rows of a type other than 0 or 1 keep itemType 0 and so still count as valid.
	    return getItemType() != -1;
	}
	
	public boolean isBuzzPost()
	{
		return (getType() == 0);
	}

	public boolean isBuzzComment()
	{
		return (getType() == 1);
	}

	public boolean isCommentText()
	{
		return (getCommentType() == 0);
	}

	public static List<BTClubBuzzMyMessageItem> getMessages(int clubId)
	{
		ClubBuzzMyMessageDao dao = DatabaseManager.getInstance().getBuzzMyMessageDao();
		List<DBClubBuzzMyMessage> msgList = dao.getAllMessages(clubId);
		return CollectionUtils.map(msgList, new Mapper<BTClubBuzzMyMessageItem, DBClubBuzzMyMessage>()
		{
			@Override
			public final BTClubBuzzMyMessageItem map(DBClubBuzzMyMessage object)
			{
				return new BTClubBuzzMyMessageItem(object);
			}
		});
	}

	public static void clearMessages(int clubId)
	{

		DatabaseManager.getInstance().getBuzzMyMessageDao().removeAll(clubId);
	}

	public static void setAllRead(int clubId, int type)
	{

		DatabaseManager.getInstance().getBuzzMyMessageDao().setAllRead(clubId, type);
	}

	/**
	 * Loads every unread row just to count them.
	 */
	public static int getUnreadCount(int clubId)
	{
		ClubBuzzMyMessageDao dao = DatabaseManager.getInstance().getBuzzMyMessageDao();
		List<DBClubBuzzMyMessage> msgList = dao.getAllUnread(clubId);
		return msgList.size();
	}

	public static BTClubBuzzMyMessageItem getRecentUnreadItem(int clubId)
	{
		ClubBuzzMyMessageDao dao = DatabaseManager.getInstance().getBuzzMyMessageDao();
		// The first unread row in the DAO's order is returned; an empty list gives null.
		List<DBClubBuzzMyMessage> msgList = dao.getAllUnread(clubId);
		if (msgList.isEmpty())
		{
			return null;
		}
		else
		{
			return new BTClubBuzzMyMessageItem(msgList.get(0));
		}
	}

	public long getBuzzId()
	{
		return mBuzzId;
	}

	public static List<BTClubBuzzMyMessageItem> getUnreadMessages(int clubId)
	{
		ClubBuzzMyMessageDao dao = DatabaseManager.getInstance().getBuzzMyMessageDao();
		List<DBClubBuzzMyMessage> list = dao.getAllUnread(clubId);
		return CollectionUtils.map(list, new Mapper<BTClubBuzzMyMessageItem, DBClubBuzzMyMessage>()
		{
			@Override
			public final BTClubBuzzMyMessageItem map(DBClubBuzzMyMessage object)
			{
				return new BTClubBuzzMyMessageItem(object);
			}
		});
	}

	public int remove()
	{
		// Deletes by club, buzz and comment id and returns the DAO's result.
		return DatabaseManager.getInstance().getBuzzMyMessageDao().remove(getClubId(), getBuzzId(), getCommentId());
	}

	public long getCommentId()
	{
		return commentId;
	}
}

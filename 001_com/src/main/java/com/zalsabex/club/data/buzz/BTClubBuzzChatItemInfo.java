/*
 * Turns a chat message carrying a club buzz system message into a chat-list entry. The constructor
 * decodes the message once, builds the post id from its club and buzz ids, and decodes the
 * embedded post content. The getters then only read these stored results.
 */
package com.zalsabex.club.data.buzz;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.club.R;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.protocol.ClubBuzzSysMsg;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.ChatMessage;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtil;
import com.veltenex.media.MessageParser;

import java.io.IOException;

/**
 * Chat-list item for a club buzz system message; mPostInfo stays null when the content is absent
 * or fails to parse, and the post getters then return default values.
 */
public class BTClubBuzzChatItemInfo extends ChatItem
{
	private BTClubBuzzPostCommonInfo mPostInfo;
	
	private String title;
	
	private String postId;

	public BTClubBuzzChatItemInfo(ChatMessage msg)
	{
		super(1, msg);
		// Only a null content sets postId to an empty string. If parsing throws, the catch leaves
		// postId null, so callers of getPostId must handle both cases.
		if (msg.getContent() != null)
		{
			try
			{
				ClubBuzzSysMsg sysMsg = MessageParser.PARSER.parseFrom(msg.getContent(), ClubBuzzSysMsg.class);
				int clubId = sysMsg.ClubId;
				long buzzId = sysMsg.Buzzid;
				postId = new DBClubBuzzPost(buzzId, clubId).getId();
				mPostInfo = BTClubBuzzPostCommonInfo.parseBuzzContent(sysMsg.BuzzInfo.content.toByteArray());
			} catch (Exception e)
			{
				Logger.logException(e);
			}
		}
		else
		{
			postId = "";
		}
		// The title is the same fixed resource for every message and is set even when parsing
		// failed.
		title = ResourceUtil.getString(R.string.label_new_post_in_buzz);
	}

	@Override
	public BBChatMsgInfo generateBuddyTypeItem()
	{
		return null;
	}
	
	public String getTitle()
	{
		return title;
	}
	
	public String getDescription()
	{
		return mPostInfo == null ? "" : mPostInfo.memo;
	}
	
	public int getThumb()
	{
		int resId = R.drawable.club_buzz_text_icon;
		// A missing post maps to 0. Only type 2 switches to the voice icon; every other value,
		// such as 1 or 5, keeps the text icon.
		switch (mPostInfo == null ? 0 : mPostInfo.itemType)
		{
		case 0:
			break;
			
		case 2:
			resId = R.drawable.club_buzz_voice_icon;
			break;
			
		case 3:
			resId = R.drawable.club_buzz_text_icon;
			break;
			
		case 5:
			resId = R.drawable.club_buzz_text_icon;
			break;
			
		case 6:
			resId = R.drawable.club_buzz_text_icon;
			break;
		
		}
		return resId;
	}
	
	public BBBuzzMediaInfo getThumbInfo()
	{
		return mPostInfo == null || mPostInfo.photoList.isEmpty() ? null : mPostInfo.photoList.get(0);
	}
	
	public String getPostId()
	{
		return postId;
	}
	
	public boolean isPhotoType()
	{
		return mPostInfo != null && (mPostInfo.itemType == 4 || mPostInfo.itemType == 1);
	}
	
	public boolean isUrlType()
	{
		return mPostInfo != null && (mPostInfo.itemType == 5);
	}

}

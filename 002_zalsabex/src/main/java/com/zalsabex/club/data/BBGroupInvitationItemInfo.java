/*
 * Invitation item info built from one of two sources. From a ChatItem it reads the user id and the
 * description. From a BBBuddyChat it decodes the wire content into a club invite and keeps only
 * its club id. Fields that a constructor does not assign keep Java defaults; title and iconId are
 * never assigned here, so their getters return null and 0.
 */
package com.zalsabex.club.data;

import LocalApp.AuthCache.LocalClubInviteInfo;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.data.item.BaseItemInfo;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.util.Logger;
import com.veltenex.media.MessageParser;

import java.io.IOException;

public class BBGroupInvitationItemInfo extends BaseItemInfo {
	private long iconId;
	private String title;
	private String description;
	private int clubId;
	private int userId;
	
	public BBGroupInvitationItemInfo(ChatItem chatItem) {
		super(1, chatItem);		
		// For set.admin or set.owner, the content reads "userId;description". For example,
		// "42;made admin" gives userId 42 and description "made admin", and text after a second
		// ';' is dropped. Content with no ';' throws ArrayIndexOutOfBoundsException, and a
		// non-numeric first part throws NumberFormatException.
		if (chatItem.getSubMetaTag().equals("set.admin") || chatItem.getSubMetaTag().equals("set.owner")) {
			// The bytes are decoded with the platform default charset.
			String data = new String(chatItem.getContent());
			String[] userId_content = data.split(";");
			this.userId = Integer.parseInt(userId_content[0]);
			this.description = userId_content[1];
		} else {
			// For any other sub-tag, the sender becomes the user and the whole content becomes the
			// description.
			this.userId = chatItem.getFromUserId();
			this.description = new String(chatItem.getContent());
		}		
	}
	
	public BBGroupInvitationItemInfo(BBBuddyChat chatItem) 
	{
		super(0, chatItem);
		try{
    		LocalClubInviteInfo clubInfo = 
			MessageParser.WIRE.parseFrom(chatItem.getContent(), 
					LocalClubInviteInfo.class);
    		this.clubId = clubInfo.clubId;
		}
		catch(IOException e)
		{
			Logger.log(e);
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
	
	public BBBuddyChat generateBuddyTypeItem()
	{
		return null;
	}

	public int getUserId() {
		return this.userId;
	}
}

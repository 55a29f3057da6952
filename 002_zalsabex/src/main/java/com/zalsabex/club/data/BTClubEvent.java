/*
 * Wraps one stored club event and its club, and turns the event into text for the signed-in user.
 * Each instance pairs a DBSystemEvent with a BTClubInfo built from the event's club id, and most
 * accessors pass straight through to one of the two. getDetailString, getPushString and
 * getBriefMessage branch on the event code. Codes below DBSystemEvent.CLUB_SYS_MSG_OFFSET are read
 * as they are, and other codes are read after subtracting the offset. Each branch picks localized
 * strings by comparing the event's operator and first user id with the UserSession user id, and
 * takes names from UserInfoManager.
 */
package com.zalsabex.club.data;

import com.zalsabex.club.R;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBSystemEvent;
import com.zalsabex.club.protocol.NotificationMessage;
import com.veltenex.util.Mapper;
import com.veltenex.util.ListUtil;
import com.veltenex.util.ResourceHelper;
import com.veltenex.manager.UserSession;
import com.veltenex.media.UserInfoManager;

import java.util.List;

public class BTClubEvent {
	private DBSystemEvent mEvent;
	private BTClubInfo mClub;
	/**
	 * Builds a fresh BTClubInfo from the event's club id, so every club-side answer (admin, owner,
	 * deleted, members, name) comes from that object rather than from the event row.
	 */
	BTClubEvent(DBSystemEvent event)
	{
		mEvent = event;
		mClub = new BTClubInfo(mEvent.getClubId());
	}
	
	/**
	 * Permission depends only on the current user's role in the event's club, not on the event
	 * code.
	 */
	public boolean isEventPermit()
	{
		return mClub.isAdminMe() || mClub.isOwnerMe();
	}
	
	public String getComment()
	{
		return mEvent.getComment();
	}
	
	public long getEventId()
	{
		return mEvent.getMsgId();
	}
	
	public int getEventType()
	{
		return mEvent.getEventCode();
	}
	
	public static BTClubEvent newEvent(DBSystemEvent event)
	{
		return new BTClubEvent(event);
	}

	/**
	 * One id from a club id and an event id, as a list's stable item id (event ids alone repeat
	 * across clubs): the club id in the high 32 bits, the event id's low 32 bits below it.
	 */
	public static long getId(int clubId, long eventId)
	{
		return ((long) clubId << 32) | (eventId & 0xFFFFFFFFL);
	}
	

	/**
	 * Maps each row from the DAO's getAllClubActivities into a wrapper, in the DAO's order, so
	 * every wrapper builds its own BTClubInfo.
	 */
	public static List<BTClubEvent> getEvents()
	{
		return ListUtil.map(DatabaseManager.getInstance().getClubSysEventDao().getAllClubActivities(),
			new Mapper<BTClubEvent,DBSystemEvent>()
			{
				@Override
				public final BTClubEvent map(final DBSystemEvent event)
				{
					return new BTClubEvent(event);
				}
			});
	}
	
	public int getClubId()
	{
		return mClub.getClubId();
	}
	
	public String getClubName()
	{
		return mClub.getName();
	}
	
	public String getEventDetail()
	{
		return this.getDetailString();
	}

	public int getTime()
	{
		return mEvent.getTimeStamp();
	}
	
	/**
	 * Takes the first of the event's user ids as the user the event is about, or 0 when the list
	 * is empty.
	 */
	public int getUserId()
	{
		return mEvent.getUserIds().size() > 0 ? mEvent.getUserIds().get(0) : 0;
	}

	/** The user who did the event (its operator). */
	public int getFromId()
	{
		return mEvent.getOpId();
	}

	/**
	 * Resolves a display name through UserInfoManager; the string builders below call it for both
	 * the operator and the target user.
	 */
	public String getUserName(int userId)
	{
		return UserInfoManager.getInstance().getUserInfo(userId).getDisplayName();
	}

	public boolean isSeen()
	{
		return mEvent.isSeen();
	}

	public boolean isUnseen()
	{
		return mEvent.isUnseen();
	}
	
	public long getId()
	{
		return mEvent.getMsgId();
	}
	
	/**
	 * An enabled event still counts as disabled once its club is deleted.
	 */
	public boolean isEnabled()
	{
		return mEvent.isEnabled() && !mClub.isDeleted();
	}
	
	public boolean isDeleted()
	{
		return mClub.isDeleted();
	}
	
	/**
	 * Tests the event's first user id against the club's member ids; with no user ids this tests
	 * for id 0.
	 */
	public boolean isMember()
	{
		return mClub.getMemberIds().contains(this.getUserId());
	}
	
	/**
	 * Builds the full display text. An unknown code in either range gives the unsupported-event
	 * string, and this method never returns the initial empty string.
	 */
	private String getDetailString()
	{
		String notificationString = "";
		
		// codes below the offset are club notifications, the others are club system messages
		if(mEvent.getEventCode() < DBSystemEvent.CLUB_SYS_MSG_OFFSET)
		{
			switch(mEvent.getEventCode()) {
			// Codes -1 and -2 show the event's stored comment as is.
			case -2:
			case -1:
				notificationString = this.getComment();
				break;
			case 1:
				notificationString = ResourceHelper.getString(R.string.label_club_notif_review);
				break;
			case 2:
				notificationString = ResourceHelper.getString(R.string.label_club_notif_approved);
	            break;
			case 3:
				notificationString = ResourceHelper.getString(R.string.label_club_notif_rejected);
				break;
			case 4:
				notificationString = ResourceHelper.getString(R.string.label_club_notif_update_approved);
	            break;
			case 5:
				notificationString = ResourceHelper.getString(R.string.label_club_notif_update_rejected);
				break;
	        case 6:
	        	// Join accepted, checked in order: if the current user is the operator, a
	        	// formatted text names the joined user. Otherwise, if the current user joined, a
	        	// you-joined text is used. Otherwise, if the operator is the club owner, an
	        	// owner-accepted text names the operator and the joined user. Otherwise a generic
	        	// accepted text names both.
	        	notificationString = mEvent.getOpId() == UserSession.getInstance().getUserId() ? ResourceHelper.getFormattedString(R.string.label_club_notif_join_you_approve_android, new Object[]{getUserName(getUserId())}) : UserSession.getInstance().getUserId() == getUserId() ? ResourceHelper.getString(R.string.label_club_notif_you_joined) : mEvent.getOpId() == mClub.getOwnerId() ? ResourceHelper.getFormattedString(R.string.label_club_notif_join_owner_accept_android, new Object[]{getUserName(mEvent.getOpId()), getUserName(getUserId())}) : ResourceHelper.getFormattedString(R.string.label_club_notif_join_accept_android, new Object[]{getUserName(mEvent.getOpId()), getUserName(getUserId())});
	              break;
	        case 7:
	        	 // Appends the club name wrapped in HTML font and bold tags, so the caller has to
	        	 // render this string as HTML for the markup to show.
	        	 notificationString = ResourceHelper.getString(R.string.label_club_notif_request_join) + " " + "<font color=\"#35B5C8\"><b>" + getClubName()+ "</b></font>";
	              break;
	        case 9:
	        	notificationString = ResourceHelper.getString(R.string.label_club_notif_profile_updated);
	            break;
	        case 10:
	        	// An operator id of 0 selects the violation text instead of the ordinary deleted
	        	// text; the same test appears in system case 5 and in getBriefMessage.
	        	notificationString = mEvent.getOpId() == 0 ? ResourceHelper.getString(R.string.label_club_deleted_violation) : ResourceHelper.getString(R.string.label_club_notif_deleted);
	            break;
			case 11:
				notificationString = ResourceHelper.getString(R.string.label_club_notif_update_review);
				break;
			case 12:
				notificationString = ResourceHelper.getString(R.string.label_club_join_request_submitted);
				break;
	        case 13:
	        	notificationString = UserSession.getInstance().getUserId() == getUserId() ? ResourceHelper.getString(R.string.label_club_notif_become_owner) : ResourceHelper.getFormattedString(R.string.label_club_post_owner_change, new Object[]{getUserName(getUserId())});
	            break;
	              default:
	            	  notificationString = ResourceHelper.getString(R.string.label_club_event_unsupported);
	       }
		}
		else
		{
			// Example: a code of CLUB_SYS_MSG_OFFSET + 2 reaches case 2 below.
			switch (mEvent.getEventCode() - DBSystemEvent.CLUB_SYS_MSG_OFFSET)
			{
			case 1:
				// Reads the first user id directly, so this and the following system cases expect
				// a non-empty user id list, unlike getUserId.
				notificationString = (mEvent.getUserIds().get(0) == UserSession.getInstance().getUserId()) ? ResourceHelper.getString(R.string.label_club_event_join_you) : getUserName(mEvent.getOpId()) + " " + ResourceHelper.getString(R.string.label_club_msg_club_join);
				break;
			case 2:
				 	 	// When the operator and the first user are the same, the user left the
				 	 	// club on their own; otherwise someone removed them.
				 	 	if (mEvent.getOpId() == mEvent.getUserIds().get(0)) // if op Id is the same as the userId
				 	 	{
				 	 		notificationString =  (mEvent.getOpId() == UserSession.getInstance().getUserId()) ? ResourceHelper.getString(R.string.label_club_event_leave_you) : getUserName(getUserId()) + " " + ResourceHelper.getString(R.string.label_club_msg_club_left_self);
				 	 	}
				 	 	else
				 	 	{
						 	 	// Removal, checked in order: if the current user is the operator,
						 	 	// a text names the removed user. If the current user was removed,
						 	 	// the text names the operator, or uses the violation text when the
						 	 	// operator id is 0. Otherwise a kickout text names both users, or
						 	 	// a violation text names the removed user when the operator id is
						 	 	// 0.
						 	 	notificationString =  (mEvent.getOpId() == UserSession.getInstance().getUserId()) ? ResourceHelper.getFormattedString(R.string.label_club_event_remove_you_android, new Object[]{getUserName(mEvent.getUserIds().get(0))}) : 
						 	 			(mEvent.getUserIds().get(0) == UserSession.getInstance().getUserId()) ? mEvent.getOpId() != 0? getUserName(mEvent.getOpId()) + " " + ResourceHelper.getString(R.string.label_club_event_kicked_you) : ResourceHelper.getString(R.string.label_club_event_violatation_you)
						 	 			:  mEvent.getOpId() != 0? ResourceHelper.getFormattedString(R.string.label_club_msg_club_kickout, new Object[]{getUserName(mEvent.getOpId()), getUserName(mEvent.getUserIds().get(0))}) : ResourceHelper.getFormattedString(R.string.label_club_event_violatation_someone_android, new Object[]{getUserName(mEvent.getUserIds().get(0))});
				 	 	}
				break;
			case 3: 
				 	// The first user id is the user made admin; case 4 uses the same shape for a
				 	// removed admin.
				 	notificationString =  (mEvent.getUserIds().get(0) == UserSession.getInstance().getUserId()) ? ResourceHelper.getString(R.string.label_club_event_admin_you) : getUserName(mEvent.getUserIds().get(0)) + " " + ResourceHelper.getString(R.string.label_club_msg_set_admin); 
				 break;
			case 4:
				//user is not admin anymore
				 	notificationString =  (mEvent.getUserIds().get(0) == UserSession.getInstance().getUserId()) ? ResourceHelper.getString(R.string.label_club_event_not_admin_you) : getUserName(mEvent.getUserIds().get(0)) + " " + ResourceHelper.getString(R.string.label_club_msg_unset_admin); 
				  break;				
			case 5:
				notificationString = mEvent.getOpId() == 0 ? ResourceHelper.getString(R.string.label_club_deleted_violation) : ResourceHelper.getString(R.string.label_club_msg_club_delete);
				break;
			case 6:
				notificationString = ResourceHelper.getString(R.string.label_club_notif_profile_updated);
				break;
			case 7:
				// Ownership transfer compares the current user with getUserId, so an empty user
				// list falls back to comparing with 0.
				notificationString =  (UserSession.getInstance().getUserId() == getUserId()) ? ResourceHelper.getString(R.string.label_club_become_owner_you) : ResourceHelper.getFormattedString(R.string.label_club_become_owner_someone_android, new Object[]{getUserName(getUserId())});
				break;
			default:
				notificationString = ResourceHelper.getString(R.string.label_club_event_unsupported);
				break;
		}
	}
		
		return notificationString;
	}
	
	/**
	 * Builds the push notification text, prefixed through formatPushString. A notification code
	 * with no case here, such as 1, 11 or 12, gets the bare unsupported string with no prefix.
	 */
	public String getPushString(NotificationMessage message)
	{
		String push = "";
		// system messages produce no push text
		if(mEvent.getEventCode() < DBSystemEvent.CLUB_SYS_MSG_OFFSET)
		{
			switch(mEvent.getEventCode()) {
				
			case 2:
				push = this.formatPushString(message,ResourceHelper.getString(R.string.label_club_notif_approved));
	            break;
			case 3:
				push = this.formatPushString(message,ResourceHelper.getString(R.string.label_club_notif_rejected));
				break;
			case 4:
				push = this.formatPushString(message,ResourceHelper.getString(R.string.text_club_update_approved));
	            break;
			case 5:
				push = this.formatPushString(message,ResourceHelper.getString(R.string.text_club_update_rejected));
				break;
	          case 6:
	        	  // For someone else's join, the subject of the message is used as the name;
	        	  // without a message, the joined user's display name is used instead.
	        	  push = UserSession.getInstance().getUserId() == getUserId()?
	        		this.formatPushString(message,ResourceHelper.getString(R.string.label_club_event_join_you)) : 
	        			this.formatPushString(message,(message == null ? getUserName(getUserId()) : message.subject) + ": " + ResourceHelper.getString(R.string.text_club_join_accepted));
	        	  break;
	        case 7:
	        	// Join request: the requester's name comes from the message subject, or from
	        	// getUserId's display name when the message is null.
	        	push = this.formatPushString(message,(message == null ? getUserName(getUserId()) : message.subject) + " " + ResourceHelper.getString(R.string.text_club_join_request));
	              break;
			case 9:
				push = this.formatPushString(message,ResourceHelper.getString(R.string.text_club_update_approved));
	            break;
			case 10:
				push = this.formatPushString(message,ResourceHelper.getString(R.string.text_club_deleted));
				break;
	        case 13:
	        	push = UserSession.getInstance().getUserId() == getUserId()?
	            		this.formatPushString(message,ResourceHelper.getString(R.string.text_club_owner_change_you)) : 
	            			this.formatPushString(message,ResourceHelper.getFormattedString(R.string.text_club_owner_change_android, new Object[]{this.getUserName(getUserId())}));
		                break;
	              default:
	            	 // Unlike the other cases, this result is not passed through formatPushString,
	            	 // so it has no bracketed prefix.
	            	 push = ResourceHelper.getString(R.string.label_club_event_unsupported);
	       }
		}

	return push;
	}
	
	/**
	 * Prefixes the text with a bracketed name: the club name when the message is null, otherwise
	 * the message's receiver. Example: club "Runners" and text "T" with no message give "[Runners]
	 * T".
	 */
	private String formatPushString(NotificationMessage message, String string)
	{
		return message == null ? "[" + this.getClubName() + "] " + string :  "[" + message.receiver + "] " + string; 
	}
	
	/**
	 * Builds a short one-line text for system messages only. The test is strictly greater than the
	 * offset, so a code equal to the offset, or any notification code, returns an empty string.
	 */
	public String getBriefMessage()
	{
		int userId = UserSession.getInstance().getUserId();
		String briefMessage = "";
		
		if (mEvent.getEventCode() > DBSystemEvent.CLUB_SYS_MSG_OFFSET)
		{
			switch (mEvent.getEventCode() - DBSystemEvent.CLUB_SYS_MSG_OFFSET)
			{
			case 1:
				// When the joined user is the current user, the line starts with "Me: " instead of
				// a display name.
				briefMessage = mEvent.getUserIds().get(0) == userId ? "Me: " + ResourceHelper.getString(R.string.label_club_post_join) : getUserName(mEvent.getUserIds().get(0)) + ": " + ResourceHelper.getString( R.string.label_club_post_join);
				break;
			case 2:
				if (mEvent.getOpId() == mEvent.getUserIds().get(0))
				{
					briefMessage = (mEvent.getOpId() == UserSession.getInstance().getUserId()) ? ResourceHelper.getString(R.string.label_club_event_leave_you) : getUserName(getUserId()) + " " + ResourceHelper.getString(R.string.label_club_msg_club_left_self);
				}
				else
				{
					briefMessage =  (mEvent.getOpId() == UserSession.getInstance().getUserId()) ? ResourceHelper.getFormattedString(R.string.label_club_event_remove_you_android, new Object[]{getUserName(mEvent.getUserIds().get(0))}) : 
 	 			(mEvent.getUserIds().get(0) == UserSession.getInstance().getUserId()) ? mEvent.getOpId() != 0? getUserName(mEvent.getOpId()) + " " + ResourceHelper.getString(R.string.label_club_event_kicked_you) : ResourceHelper.getString(R.string.label_club_event_violatation_you)
 	 			:  mEvent.getOpId() != 0? ResourceHelper.getFormattedString(R.string.label_club_msg_club_kickout, new Object[]{getUserName(mEvent.getOpId()), getUserName(mEvent.getUserIds().get(0))}) : ResourceHelper.getFormattedString(R.string.label_club_event_violatation_someone_android, new Object[]{getUserName(mEvent.getUserIds().get(0))});
				}
				break;
			case 3:
				// Admin appointed, checked in order: if the target is the current user, the
				// owner's name heads a you-were-appointed text. If the current user is the
				// operator, the line starts with "Me: " and the target's name. Otherwise the
				// owner's name heads the target's name and the appointed text. The owner, not the
				// operator, is used as the speaker here.
				briefMessage = mEvent.getUserIds().get(0) == userId ?  getUserName(mClub.getOwnerId()) + ": " + ResourceHelper.getString(R.string.text_club_appoint_admin_you): userId == mEvent.getOpId()? "Me: " + getUserName(mEvent.getUserIds().get(0)) + " " + ResourceHelper.getString(R.string.label_club_post_admin_appoint): getUserName(mClub.getOwnerId()) + ": " + getUserName(mEvent.getUserIds().get(0)) + " " +ResourceHelper.getString(R.string.label_club_post_admin_appoint);
				break;
			case 4:
				briefMessage =  (mEvent.getUserIds().get(0) == UserSession.getInstance().getUserId()) ? ResourceHelper.getString(R.string.label_club_event_not_admin_you) : getUserName(mEvent.getUserIds().get(0)) + " " + ResourceHelper.getString(R.string.label_club_msg_unset_admin); 
				break;
			case 5:
				briefMessage = mEvent.getOpId() == 0 ? ResourceHelper.getString(R.string.label_club_deleted_violation) : ResourceHelper.getString(R.string.label_club_msg_club_delete);
				break;
			case 6:
				briefMessage = ResourceHelper.getString(R.string.label_club_notif_profile_updated);
				break;
			case 7:
				// Ownership change is headed by the operator's name, followed by the you text when
				// the first user is the current user, otherwise by the new owner's name and the
				// change text.
				briefMessage =  (mEvent.getUserIds().get(0) == UserSession.getInstance().getUserId()) ? getUserName(mEvent.getOpId()) + ": " + ResourceHelper.getString(R.string.text_club_owner_change_you) : getUserName(mEvent.getOpId()) + ": " + getUserName(mEvent.getUserIds().get(0)) + " " +ResourceHelper.getString(R.string.label_club_post_owner_change);
				break;
			default:
				briefMessage = ResourceHelper.getString(R.string.label_club_event_unsupported);
			}

		}
		
		return briefMessage;
	}
	
	/**
	 * Passes through the distance stored on the event row.
	 */
	public double getDistance()
	{
		return this.mEvent.getDistance();
	}
}

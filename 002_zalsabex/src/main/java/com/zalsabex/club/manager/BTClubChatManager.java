/*
 * Builds and refreshes the DBClubChatInfo rows behind club chat, from incoming chat messages, club
 * system notices (owner change, admin appointment, join) and buzz posts, and resends items still
 * waiting to be sent. Received items get a ".r" metatag suffix and state 6, while notices made by
 * the current user keep the bare tag and state 1. Rebuilt notices copy the display order of the
 * stored row with the same message id. retrySendingMessage reads pending items from
 * ClubChatInfoDao oldest first, marks those past RETRY_FAILED_MESSAGES_TIMEOUT as state 3, and
 * hands the rest to BBClubChatProxyManager according to their metatag.
 */
package com.zalsabex.club.manager;

import LocalApp.AuthCache.LocalGameFormattedRawInfo;
import LocalApp.AuthCache.LocalGameImageRawInfo;
import LocalApp.AuthCache.LocalMessageOptionsInfo;

import android.text.TextUtils;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTCContentParser;
import com.zalsabex.club.data.BTClubEvent;
import com.zalsabex.club.data.buzz.BTClubBuzzPostCommonInfo;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubBuzzMyMessage;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.orm.bean.DBSystemEvent;
import com.zalsabex.club.orm.dao.ClubChatInfoDao;
import com.zalsabex.club.protocol.ClubBuzzSysMsg;
import com.zalsabex.club.protocol.ClubChat;
import com.zalsabex.club.protocol.ClubSysMsg;
import com.zalsabex.club.protocol.NotificationMessage;
import com.zalsabex.club.util.DataMapper;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.veltenex.manager.AccountManager;
import com.veltenex.model.SendItem;
import com.veltenex.media.StoragePaths;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.ResourceHelper;
import com.veltenex.download.FileCache;
import com.veltenex.media.LogoutController;
import com.veltenex.media.LogoutListener;
import com.veltenex.manager.UserSession;
import com.veltenex.media.UserInfoManager;
import com.veltenex.media.MessageParser;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BTClubChatManager
	implements LogoutListener
{
	/**
	 * Highest display order handed out so far, seeded from the stored maximum in the constructor
	 * and advanced by incAndGetDisplayOrder.
	 */
	public int								maxDisplayOrder		= 0;
	public static final int					EXTRA_MESSAGE_NUMBER			= 4;
	/**
	 * Compared with the absolute gap between now and an item's timestamp, in seconds; e.g. now
	 * 10000 and timestamp 9300 give 700, which is over the limit, so the item is marked state 3
	 * instead of being resent.
	 */
	private static final long				RETRY_FAILED_MESSAGES_TIMEOUT = 600;		//600 seconds
	
	private ClubChatInfoDao					mChatDao = DatabaseManager.getInstance().getClubChatInfoDao();
	/**
	 * Created eagerly at class initialization, so the constructor's DAO query and logout
	 * registration run the first time the class is used.
	 */
	private static BTClubChatManager		ourInstance = new BTClubChatManager();
	private ILoggingAPI						mLogger = ApiManager.getInstance().getLoggingAPI();

	public static BTClubChatManager getInstance()
	{
		return ourInstance;
	}

	/**
	 * Orders items by ascending timestamp, with equal timestamps comparing as 0;
	 * getSendingChatItems uses it so the oldest pending message is retried first.
	 */
	Comparator<DBClubChatInfo> compareViaTimestamp = new Comparator<DBClubChatInfo>()
	{

		@Override
		public int compare(DBClubChatInfo item0, DBClubChatInfo item1)
		{
			if (item0.getTimestamp() > item1.getTimestamp())
			{
				return 1;
			}
			else if (item0.getTimestamp() == item1.getTimestamp())
			{
				return 0;
			}
			else
			{
				return -1;
			}
		}
	};

	private BTClubChatManager()
	{

		// Registers for logout callbacks; logout below only writes a log line.
		LogoutController.getInstance().addListener(this);
		maxDisplayOrder = DatabaseManager.getInstance().getClubChatInfoDao().getMaxDisplayOrder();

	}

	/**
	 * Synchronized so concurrent callers each get a distinct value; with the step of 3, a stored
	 * maximum of 9 yields 12 and then 15.
	 */
	public synchronized int incAndGetDisplayOrder()
	{
		maxDisplayOrder += 3;
		return maxDisplayOrder;
	}

	@Override
	public void logout()
	{
		mLogger.info("BTClubChatManager cleaning up club chat...");
	}

	/**
	 * Fills the given club chat item from a received chat message.
	 */
	public DBClubChatInfo updateChat(DBClubChatInfo chatinfo, ClubChat info)
	{
		chatinfo.setMsgid(info.MsgId);
		chatinfo.setFromId(info.FromUserId);
		if (info.Msg != null)
		{
			chatinfo.setContent(info.Msg.toByteArray());
		}
		chatinfo.setType(info.Type == null ? 0 : info.Type.intValue());
		chatinfo.setClubid(info.ClubId);
		// Incoming items always carry the ".r" suffix: a missing MetaTag becomes "text.r", and
		// "image" would become "image.r".
		chatinfo.setMetatag(info.MetaTag == null ? "text" + ".r" : info.MetaTag + ".r");
		chatinfo.setState(6);

		chatinfo.setCreateTime(TimeUtil.currentTime());
		// Falls back to the local clock in seconds when the server sent no timestamp.
		chatinfo.setTimestamp(info.Timestamp == null ? TimeUtil.currentSeconds() : info.Timestamp
				.intValue());
		// Defaults to an empty sub tag; an AnimationId in the options below replaces it.
		chatinfo.setSubMetaTag(!TextUtils.isEmpty(info.SubMetaTag) ? info.SubMetaTag : "");

		if (info.Options != null)
		{
			try
			{
				// Options hold a serialized LocalMessageOptionsInfo, and only the fields present
				// in it overwrite the item.
				LocalMessageOptionsInfo messageInfo = MessageParser.wire.parseFrom(
						info.Options.toByteArray(), LocalMessageOptionsInfo.class);
				if (messageInfo.WhisperDuration != null)
				{
					chatinfo.setWhisperTimer(messageInfo.WhisperDuration);
				}

				if (messageInfo.AnimationId != null )
				{
					chatinfo.setSubMetaTag(String.valueOf(messageInfo.AnimationId));
				}

				if ( messageInfo.AppKey != null )
				{
					chatinfo.setAppKey(messageInfo.AppKey);
				}
			}
			catch (Exception e)
			{
				// A parse failure is only logged; the fields set above stay, and the item is still
				// returned.
				mLogger.exception(e);
			}
		}

		return chatinfo;
	}

	/**
	 * Builds a new club_update row from text the caller has already prepared; both strings must be
	 * non-null because getBytes is called on them, and they are encoded with the platform default
	 * charset.
	 */
	public DBClubChatInfo updateClubUpdate(ClubSysMsg update, String msgcontent, String briefMessage)
	{
		DBClubChatInfo chatinfo = new DBClubChatInfo();
		chatinfo.setClubid(update.ClubId);
		chatinfo.setCreateTime(TimeUtil.currentTime());
		chatinfo.setMsgid(update.MsgId);
		chatinfo.setFromId(update.OpId);
		chatinfo.setMetatag("club_update");
		chatinfo.setContent(msgcontent.getBytes());
		chatinfo.setSendContent(briefMessage.getBytes());
		chatinfo.setType(0);
		chatinfo.setState(6);
		chatinfo.setTimestamp(update.Timestamp);
		chatinfo.setSubMetaTag("");

		return chatinfo;
	}

	/**
	 * Fills an existing row in place instead of creating one; the detail and brief texts come from
	 * a BTClubEvent built from the notice, and a null OpId becomes sender 0.
	 */
	public void updateClubUpdate(DBClubChatInfo chatinfo, ClubSysMsg update)
	{
		BTClubEvent btClubEvent = BTClubEvent.newEvent(new DBSystemEvent(update));

		chatinfo.setClubid(update.ClubId);
		chatinfo.setCreateTime(TimeUtil.currentTime());
		chatinfo.setMsgid(update.MsgId);
		chatinfo.setFromId(update.OpId == null ? 0 : update.OpId.intValue());
		chatinfo.setMetatag("club_update");
		chatinfo.setContent(btClubEvent.getEventDetail().getBytes());
		chatinfo.setSendContent(btClubEvent.getBriefMessage().getBytes());
		chatinfo.setType(0);
		chatinfo.setState(6);
		chatinfo.setTimestamp(update.Timestamp);
		chatinfo.setSubMetaTag("");
	}

	/**
	 * Owner-change notice: the content is "<new owner id>;<label>" and the preview names the
	 * operator and the new owner, so UserIds must hold at least one id.
	 */
	public DBClubChatInfo generateSetOwnerMessage(ClubSysMsg ntf, NotificationMessage info)
	{
		DBClubChatInfo chatinfo = new DBClubChatInfo();
		chatinfo.setClubid(ntf.ClubId);
		chatinfo.setCreateTime(TimeUtil.currentTime());
		chatinfo.setMsgid(ntf.MsgId);
		chatinfo.setFromId(ntf.OpId);
		// When the current user made the change, the row gets the bare metatag and state 1;
		// otherwise it gets the ".r" received form and state 6, matching updateChat.
		if (ntf.OpId == UserSession.getInstance().getUserId())
		{
			chatinfo.setMetatag("club" + ".invite");
			chatinfo.setState(1);
		}
		else
		{
			chatinfo.setMetatag("club" + ".invite" + ".r");
			chatinfo.setState(6);
		}

		chatinfo.setContent((ntf.UserIds.get(0) + ";" + getWrappedItemContent(ntf)).getBytes());
		chatinfo.setSendContent(getWrappedItemPreview(ntf, info).getBytes());
		chatinfo.setType(0);
		chatinfo.setTimestamp(ntf.Timestamp);
		chatinfo.setSubMetaTag("set.owner");

		// Reusing the stored row's display order keeps a re-received notice at its existing
		// position instead of giving it a new one.
		DBClubChatInfo dbChatInfo = DatabaseManager.getInstance().getClubChatInfoDao().get(ntf.MsgId);
		if (dbChatInfo != null)
		{
			chatinfo.setDisplayOrder(dbChatInfo.getDisplayOrder());
		}

		return chatinfo;
	}

	public DBClubChatInfo generateJoinClubMessage(ClubSysMsg ntf, NotificationMessage info)
	{

		DBClubChatInfo chatinfo = new DBClubChatInfo();
		chatinfo.setClubid(ntf.ClubId);
		chatinfo.setCreateTime(TimeUtil.currentTime());
		chatinfo.setMsgid(ntf.MsgId);
		// Unlike the owner and admin notices, the sender here is the joining user, not the
		// operator.
		chatinfo.setFromId(ntf.UserIds.get(0));
		if (ntf.OpId == UserSession.getInstance().getUserId())
		{
			chatinfo.setMetatag("club" + ".invite");
			chatinfo.setState(1);
		}
		else
		{
			chatinfo.setMetatag("club" + ".invite" + ".r");
			chatinfo.setState(6);
		}

		// The content is only the join label, without the user id prefix that the owner and admin
		// notices use.
		chatinfo.setContent(getWrappedItemContent(ntf).getBytes());
		chatinfo.setSendContent(getWrappedItemPreview(ntf, info).getBytes());
		chatinfo.setType(0);
		chatinfo.setTimestamp(ntf.Timestamp);
		chatinfo.setSubMetaTag("join.club");

		DBClubChatInfo dbChatInfo = DatabaseManager.getInstance().getClubChatInfoDao().get(ntf.MsgId);
		if (dbChatInfo != null)
		{
			chatinfo.setDisplayOrder(dbChatInfo.getDisplayOrder());
		}

		return chatinfo;
	}

	/**
	 * Admin-appointment notice, built the same way as the owner-change one but with sub tag
	 * "set.admin".
	 */
	public DBClubChatInfo generateSetAdminMessage(ClubSysMsg ntf, NotificationMessage info)
	{
		DBClubChatInfo chatinfo = new DBClubChatInfo();
		chatinfo.setClubid(ntf.ClubId);
		chatinfo.setCreateTime(TimeUtil.currentTime());
		chatinfo.setMsgid(ntf.MsgId);
		chatinfo.setFromId(ntf.OpId);
		if (ntf.OpId == UserSession.getInstance().getUserId())
		{
			chatinfo.setMetatag("club" + ".invite");
			chatinfo.setState(1);
		}
		else
		{
			chatinfo.setMetatag("club" + ".invite" + ".r");
			chatinfo.setState(6);
		}

		chatinfo.setContent((ntf.UserIds.get(0) + ";" + getWrappedItemContent(ntf)).getBytes());
		chatinfo.setSendContent(getWrappedItemPreview(ntf, info).getBytes());
		chatinfo.setType(0);
		chatinfo.setTimestamp(ntf.Timestamp);
		chatinfo.setSubMetaTag("set.admin");

		DBClubChatInfo dbChatInfo = DatabaseManager.getInstance().getClubChatInfoDao().get(ntf.MsgId);
		if (dbChatInfo != null)
		{
			chatinfo.setDisplayOrder(dbChatInfo.getDisplayOrder());
		}

		return chatinfo;
	}

	public void updateByNewBuzzMessage(DBClubChatInfo chatinfo, ClubBuzzSysMsg ntf)
	{
		// mapped only to read the buzz content for the preview text
		DBClubBuzzMyMessage buzzMessage = new DBClubBuzzMyMessage();
		// The notice is mapped into a DBClubBuzzMyMessage only so its buzz content can be parsed
		// for the memo used as the preview.
		DataMapper.map(ntf, buzzMessage);

		chatinfo.setClubid(ntf.ClubId);
		chatinfo.setCreateTime(TimeUtil.currentTime());
		chatinfo.setMsgid(ntf.MsgId);
		chatinfo.setFromId(ntf.OpId);
		if (ntf.OpId == UserSession.getInstance().getUserId())
		{
			chatinfo.setMetatag("club" + ".buzz");
			chatinfo.setState(1);
		}
		else
		{
			chatinfo.setMetatag("club" + ".buzz" + ".r");
			chatinfo.setState(6);
		}

		// The whole serialized notice is stored as content.
		chatinfo.setContent(ntf.toByteArray());
		chatinfo.setSendContent(BTClubBuzzPostCommonInfo.parseBuzzContent(buzzMessage.getContent()).memo.getBytes());
		chatinfo.setType(0);
		chatinfo.setTimestamp(ntf.Timestamp);
		chatinfo.setSubMetaTag("new.post");
	}

	/**
	 * Maps MsgCode 7, 3 and 1 to the owner-change, admin-appointment and join labels; any other
	 * code yields an empty string.
	 */
	private String getWrappedItemContent(ClubSysMsg update)
	{
		String msgcontent = "";
		switch (update.MsgCode)
		{
			case 7:
				msgcontent = ResourceHelper.getString(R.string.label_club_post_owner_change);
				break;
			case 3:
				msgcontent = ResourceHelper.getString(R.string.label_club_post_admin_appoint);
				break;
			case 1:
				msgcontent = ResourceHelper.getString(R.string.label_club_post_join);
				break;
			default:
				break;
		}

		return msgcontent;
	}

	private String getWrappedItemPreview(ClubSysMsg update, NotificationMessage info)
	{
		String sendcontent = "";
		// bMe tells whether the affected user (UserIds[0]) is the current account, and bOpMe
		// whether the operator is. The speaker before ": " is the "me" label when that person is
		// the current user, and otherwise a display name.
		boolean bMe = update.UserIds.get(0).equals(AccountManager.getUserId());
		boolean bOpMe = update.OpId.equals(AccountManager.getUserId());
		String uname = UserInfoManager.getInstance().getUserInfo(update.UserIds.get(0)).getDisplayName();
		switch (update.MsgCode)
		{
			case 7:
				// If operator A makes B owner, the preview reads "A: B <owner-change label>"; if
				// the current user is the new owner, the "you" text replaces the name and label.
				if (bOpMe)
				{
					sendcontent = ResourceHelper.getString(R.string.label_me) + ": " + (bMe ?
							ResourceHelper.getString(R.string.text_club_owner_change_you) :
							(uname + " " + ResourceHelper.getString(R.string.label_club_post_owner_change)));
				}
				else
				{
					sendcontent = UserInfoManager.getInstance().getUserInfo(update.OpId).getDisplayName() + ": " + (bMe ?
							ResourceHelper.getString(R.string.text_club_owner_change_you) :
							(uname + " " + ResourceHelper.getString(R.string.label_club_post_owner_change)));
				}
				break;
			case 3:
				if (bOpMe)
				{
					sendcontent = ResourceHelper.getString(R.string.label_me) + ": " + uname + " " + ResourceHelper.getString(R.string.label_club_post_admin_appoint);
				}
				else
				{
					sendcontent = UserInfoManager.getInstance().getUserInfo(update.OpId).getDisplayName() + ": " + uname + " " +  ResourceHelper.getString(R.string.label_club_post_admin_appoint);
				}
				break;
			case 1:
				// For joins the speaker is the joining user, so bMe decides; another user's name
				// comes from the notification subject instead of the user info lookup.
				if (bMe)
				{
					sendcontent = ResourceHelper.getString(R.string.label_me) + ": " + ResourceHelper.getString(R.string.label_club_post_join);
				}
				else
				{
					sendcontent = info.subject + ": " + ResourceHelper.getString(R.string.label_club_post_join);
				}
				break;
			default:
				break;
		}

		return sendcontent;
	}


	private List<DBClubChatInfo> getSendingChatItems()
	{
		List<DBClubChatInfo> chats = mChatDao.queryRecentSendingClubChatItems();
		// Sorted in place, in ascending timestamp order.
		Collections.sort(chats, compareViaTimestamp);
		mLogger.info("getSendingItems item size: %d", chats.size());
		return chats;
	}

	/**
	 * Resends each pending item still within the timeout. Image items need both cached files, the
	 * game kinds send a URL parsed from the stored content, and any other metatag goes through
	 * sendChat.
	 */
	public void retrySendingMessage()
	{
		for (final DBClubChatInfo info : getSendingChatItems())
		{
			// Math.abs also expires items whose timestamp is far ahead of the local clock.
			if (Math.abs(TimeUtil.currentSeconds() - info.getTimestamp()) > RETRY_FAILED_MESSAGES_TIMEOUT)
			{
				// Expired items are saved as state 3 and are not resent in this pass.
				info.setState(3);
				mChatDao.save(info);
			}
			else if (info.isInitState())
			{
				// Items still in their init state are only logged and skipped.
				mLogger.debug("this event is impossible to happen, trying to resend a message that has not been initialized properly");
			}
			else
			{
				mLogger.info("Processing re-sending of msgId %s", info.getMsgid());
				if (info.getMetatag() == null)
				{
					Logger.log("Invalid or null meta tag found %s", info.getMetatag());
					break;
				}

				// need to check for sub types
				if (info.isMetaTagImage())
				{
					__sendImg(info);
				}
				else if (info.isMetaTagGameImage())
				{
					__sendGameMsg(info);
				}
				else if (info.isMetaTagGameMessage())
				{
					__sendGameImage(info);
				}
				else if (info != null)
				{
					BBClubChatProxyManager.getInstance().sendChat(info);
				}
				else
				{
					Logger.log("Invalid or null meta tag found");
				}
			}
		}
	}

	private void __sendGameMsg(DBClubChatInfo chatinfo)
	{
		LocalGameImageRawInfo gameImageInfo = BTCContentParser.getInstance()
				.parseGameImageInfo(chatinfo.getContent());

		BBClubChatProxyManager.getInstance().sendGameMsgItem(chatinfo,
				gameImageInfo.ImageUrl);
	}

	/**
	 * Resends only when both the thumbnail and the full image can still be read from the file
	 * cache; if either is gone, the item is saved as state 3.
	 */
	private void __sendImg(DBClubChatInfo chatinfo)
	{
		SendItem imgChat = BTCContentParser.getInstance().parseImage(
				chatinfo.getContent(), chatinfo.getSubMetaTag());
		try
		{
			byte[] thumbnailBytes = FileCache.getInstance().readFileBytes(StoragePaths.getInstance().getThumbPath(imgChat.getKey()));
			byte[] bytes = FileCache.getInstance().readFileBytes(StoragePaths.getInstance().getImagePath(imgChat.getPath()));

			if (thumbnailBytes != null && bytes != null)
			{
				BBClubChatProxyManager.getInstance().sendChatImg(chatinfo,
						imgChat.getPath(), imgChat.getKey(), true);
			}
			else
			{
				chatinfo.setState(3);
				mChatDao.save(chatinfo);
			}
		}
		catch (Exception e)
		{
			// A read or parse failure is only logged, so the item keeps the state it had.
			mLogger.exception(e);
		}
	}


	private void __sendGameImage(DBClubChatInfo chatinfo)
	{
		LocalGameFormattedRawInfo gameInfo = BTCContentParser.getInstance()
				.parseGameMessageInfo(chatinfo.getContent());

		BBClubChatProxyManager.getInstance().sendGameMsgItem(chatinfo,
				gameInfo.Url);
	}

	/**
	 * Marks rows as deleted for every club with a single DAO call.
	 */
	public void clearAllHistory() {
		DatabaseManager.getInstance().getClubChatInfoDao().markAsDeleteForAllClubs();
	}

}

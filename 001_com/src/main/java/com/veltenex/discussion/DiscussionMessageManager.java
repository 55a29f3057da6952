package com.veltenex.discussion;

import Discussion.Vote.VoteChanged;

import LocalApp.AuthCache.LocalGameFormattedRawInfo;
import LocalApp.AuthCache.LocalGameImageRawInfo;
import LocalApp.AuthCache.LocalMessageOptionsInfo;

import android.text.TextUtils;

import com.veltenex.bean.BBDiscussionChatMsgInfo;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.chat.SessionManager;
import com.veltenex.chat2.DiscussionChatManager;
import com.veltenex.chat3.MessageIdGenerator;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.download.FileCache;
import com.veltenex.media.GallerySessionManager;
import com.veltenex.media.LogoutListener;
import com.veltenex.media.LogoutController;
import com.veltenex.media.MessageParser;
import com.veltenex.media.StoragePaths;
import com.veltenex.media.UnreadManager;
import com.veltenex.model.SendItem;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;
import com.sellevel.discussion.S2C.ChatInfo;
import com.sellevel.discussion.S2C.Info;
import com.sellevel.discussion.local.ChatItemInfo;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps one in-memory buffer per discussion id and turns server payloads into stored chat rows;
 * registers for logout so buffers are flushed and dropped when the user signs out.
 */
public final class DiscussionMessageManager
  implements LogoutListener
{
  private static DiscussionMessageManager instance = new DiscussionMessageManager();
  private Map<Long, DiscussionChatBuffer> chats = new HashMap(10);
  Comparator<BBDiscussionChatMsgInfo> comparator = new TimestampComparator();

  public static DiscussionMessageManager getInstance()
  {
    return instance;
  }

  private DiscussionMessageManager()
  {
    LogoutController.getInstance().register(this);
  }

  /**
   * Decodes the chat item from the payload and merges it into the stored row for MsgId. Returns
   * null when the payload cannot be parsed or no row exists for that id, and in both cases nothing
   * is saved.
   */
  public static BBDiscussionChatMsgInfo buildFromChatInfo(ChatInfo paramChatInfo)
  {
    ChatItemInfo localChatItemInfo;
    try
    {
      localChatItemInfo = ProtoCodec.CursorCodec.parseFrom(paramChatInfo.Content.toByteArray(), ChatItemInfo.class);
    }
    catch (IllegalArgumentException localIllegalArgumentException)
    {
      AppLog.logException(localIllegalArgumentException);
      return null;
    }
    // the codec gives null for a payload that does not decode
    if (localChatItemInfo == null)
    {
      return null;
    }
    BBDiscussionChatMsgInfo localBBDiscussionChatMsgInfo = UserDatabase.getInstance().getOrCreateDiscussionChat(paramChatInfo.MsgId.longValue());
    if (localBBDiscussionChatMsgInfo == null)
    {
      localBBDiscussionChatMsgInfo = null;
    }else
    {
      // A missing server timestamp falls back to the local clock in seconds, while createtime is
      // always local milliseconds, so the two fields use different units.
      localBBDiscussionChatMsgInfo.setTimestamp(paramChatInfo.TimeStamp != null ? paramChatInfo.TimeStamp.intValue() : TimeUtils.getCurrentSeconds());
      localBBDiscussionChatMsgInfo.setCreatetime(TimeUtils.getCurrentMillis());
      localBBDiscussionChatMsgInfo.setDiscussionid(paramChatInfo.DiscussionId.longValue());
      localBBDiscussionChatMsgInfo.setState(6);
      localBBDiscussionChatMsgInfo.setType(paramChatInfo.type.intValue());
      // An empty or null SubTag is stored as "" and not left unchanged, so the row never keeps an
      // older sub tag.
      if (!TextUtils.isEmpty(localChatItemInfo.SubTag)) {
        localBBDiscussionChatMsgInfo.setSubMetaTag(localChatItemInfo.SubTag);
      }else
        localBBDiscussionChatMsgInfo.setSubMetaTag("");
      // Option parse errors are only logged, so the message is still saved without whisper,
      // animation or app key data.
      if (paramChatInfo.Options != null) try
      {
        LocalMessageOptionsInfo localLocalMessageOptionsInfo = ProtoCodec.CursorCodec.parseFrom(paramChatInfo.Options.toByteArray(), LocalMessageOptionsInfo.class);
        if ((localLocalMessageOptionsInfo.WhisperDuration != null) && (localBBDiscussionChatMsgInfo.isWhisperType())) {
          localBBDiscussionChatMsgInfo.setWhisperTimer(localLocalMessageOptionsInfo.WhisperDuration.intValue());
        }
        // A present AnimationId replaces the SubTag that was set just above.
        if (localLocalMessageOptionsInfo.AnimationId != null)
          localBBDiscussionChatMsgInfo.setSubMetaTag(String.valueOf(localLocalMessageOptionsInfo.AnimationId));
        if (localLocalMessageOptionsInfo.AppKey != null)
          localBBDiscussionChatMsgInfo.setAppKey(localLocalMessageOptionsInfo.AppKey);
      }
      catch (Exception localIOException)
      {
        AppLog.logException(localIOException);
      }
      // An empty Tag defaults to "text". The ".r" suffix is added to every tag, so "img" is stored
      // as "img.r".
      String str = "text";
      if (!TextUtils.isEmpty(localChatItemInfo.Tag))
        str = localChatItemInfo.Tag;
      localBBDiscussionChatMsgInfo.setMetatag(str + ".r");
      localBBDiscussionChatMsgInfo.setContent(paramChatInfo.Content.toByteArray());
      localBBDiscussionChatMsgInfo.setUserId(paramChatInfo.UserId.intValue());
      // Only type 0 image messages are recorded in the gallery. The key is "discussion." plus the
      // id, for example "discussion.42".
      if ((str.equals("img")) && (paramChatInfo.type.intValue() == 0))
      {
        SendItem localSendItem = MessageParser.parseImageMessage(localBBDiscussionChatMsgInfo.getContent());
        localSendItem.setTimestamp(localBBDiscussionChatMsgInfo.getCreatetime());
        GallerySessionManager.getInstance().saveGalleryRecord("discussion." + localBBDiscussionChatMsgInfo.getDiscussionid(), localSendItem.getPath(), localSendItem.getKey(), localBBDiscussionChatMsgInfo.getCreatetime(), localBBDiscussionChatMsgInfo.getSubMetaTag());
      }
      UserDatabase.getInstance().saveDiscussionChat(localBBDiscussionChatMsgInfo);
    }
    return localBBDiscussionChatMsgInfo;
  }

  /**
   * Turns a discussion info change into an "update" row, or an "update_topic" row when NewType is
   * 4. Returns null when no row exists for MsgId.
   */
  public static BBDiscussionChatMsgInfo buildFromInfo(Info paramInfo)
  {
    BBDiscussionChatMsgInfo localBBDiscussionChatMsgInfo = UserDatabase.getInstance().getOrCreateDiscussionChat(paramInfo.MsgId.longValue());
    if (localBBDiscussionChatMsgInfo == null)
    {
      localBBDiscussionChatMsgInfo = null;
    }else
    {
      localBBDiscussionChatMsgInfo.setTimestamp(paramInfo.TimeStamp != null ? paramInfo.TimeStamp.intValue() : TimeUtils.getCurrentSeconds());
      localBBDiscussionChatMsgInfo.setCreatetime(TimeUtils.getCurrentMillis());
      localBBDiscussionChatMsgInfo.setDiscussionid(paramInfo.DiscussionId.longValue());
      localBBDiscussionChatMsgInfo.setState(6);
      localBBDiscussionChatMsgInfo.setMetatag("update");
      if ((paramInfo.NewType != null) && (paramInfo.NewType.intValue() == 4)) {
        localBBDiscussionChatMsgInfo.setMetatag("update_topic");
      }
      localBBDiscussionChatMsgInfo.setContent(paramInfo.toByteArray());
      localBBDiscussionChatMsgInfo.setUserId(paramInfo.FromId.intValue());
      UserDatabase.getInstance().saveDiscussionChat(localBBDiscussionChatMsgInfo);
    }
    return localBBDiscussionChatMsgInfo;
  }

  /**
   * Resends failed messages oldest first. A message more than 600 seconds (10 minutes) away from
   * now in either direction is set to state 3 and stored instead of being sent.
   */
  public final void resendFailedMessages()
  {
    List localList = UserDatabase.getInstance().getUnsentDiscussionChats();
    Collections.sort(localList, this.comparator);
    AppLog.info("getFailedDiscussionChatMsgInfo items size:%s", new Object[] { Integer.valueOf(localList.size()) });
    Iterator localIterator = localList.iterator();
    while (localIterator.hasNext())
    {
      BBDiscussionChatMsgInfo localBBDiscussionChatMsgInfo = (BBDiscussionChatMsgInfo)localIterator.next();
      if (Math.abs(TimeUtils.getCurrentSeconds() - localBBDiscussionChatMsgInfo.getTimestamp()) > 600L)
      {
        localBBDiscussionChatMsgInfo.setState(3);
        UserDatabase.getInstance().saveDiscussionChat(localBBDiscussionChatMsgInfo);
      }else if (localBBDiscussionChatMsgInfo.getState() == -1)
      {
        AppLog.debug("This event is impossible to happen, trying to resend a message that has not been initialized properly");
      }else
      {
        AppLog.info("Processing re-sending of msgId %s", new Object[] { localBBDiscussionChatMsgInfo.getMsgid() });
        // Only a metatag of exactly "img" takes this path, which needs the image and thumbnail
        // files on disk. If either file is missing the message is set to state 3 instead of being
        // sent.
        if ((localBBDiscussionChatMsgInfo.getMetatag() != null) && (localBBDiscussionChatMsgInfo.getMetatag().equals("img")))
        {
          SendItem localSendItem = MessageParser.parseImageMessage(localBBDiscussionChatMsgInfo.getSendContent());
          try
          {
            byte[] arrayOfByte1 = FileCache.getInstance().readFileBytes(StoragePaths.getInstance().getImagePath(localSendItem.getPath()));
            byte[] arrayOfByte2 = FileCache.getInstance().readFileBytes(StoragePaths.getInstance().getThumbPath(localSendItem.getKey()));
            if ((arrayOfByte1 == null) || (arrayOfByte2 == null))
            {
              localBBDiscussionChatMsgInfo.setState(3);
              UserDatabase.getInstance().saveDiscussionChat(localBBDiscussionChatMsgInfo);
            }else
            {
              DiscussionChatManager.getInstance().sendImageMessage(localBBDiscussionChatMsgInfo, localSendItem.getPath(), localSendItem.getKey(), true);
            }
          }catch (Exception localException)
          {
            localException.printStackTrace();
          }
        }else if ((localBBDiscussionChatMsgInfo.getMetatag() != null) && (localBBDiscussionChatMsgInfo.getMetatag().equals("game.image")))
        {
          LocalGameImageRawInfo localLocalGameImageRawInfo = MessageParser.parseGameImageInfo(localBBDiscussionChatMsgInfo.getContent());
          DiscussionChatManager.getInstance().sendGameImage(localBBDiscussionChatMsgInfo, localLocalGameImageRawInfo.ImageUrl, localLocalGameImageRawInfo.ThumbUrl);
        }else if ((localBBDiscussionChatMsgInfo.getMetatag() != null) && (localBBDiscussionChatMsgInfo.getMetatag().equals("game.formatted")))
        {
          LocalGameFormattedRawInfo localLocalGameFormattedRawInfo = MessageParser.parseGameFormattedInfo(localBBDiscussionChatMsgInfo.getContent());
          DiscussionChatManager.getInstance().sendWithPath(localBBDiscussionChatMsgInfo, localLocalGameFormattedRawInfo.ThumbUrl);
        }else if (localBBDiscussionChatMsgInfo.getMetatag() != null)
        {
          DiscussionChatManager.getInstance().sendDiscussionMessage(localBBDiscussionChatMsgInfo);
        }else
        {
          AppLog.error("Invalid or null meta tag found %s", new Object[] { localBBDiscussionChatMsgInfo.getMetatag() });
        }
      }
    }
  }

  /**
   * Flushes both chats and messages for every buffer, then drops them all. An exception stops the
   * flush partway and leaves the map uncleared.
   */
  public final void cleanupGroups()
  {
    try
    {
      AppLog.info("Cleaning up Discussion Groups...");
      Iterator localIterator = this.chats.values().iterator();
      while (localIterator.hasNext())
      {
        DiscussionChatBuffer localDiscussionChatBuffer = (DiscussionChatBuffer)localIterator.next();
        localDiscussionChatBuffer.flushChats();
        localDiscussionChatBuffer.flushMsg();
      }
      this.chats.clear();
    }catch (Exception localException)
    {
      AppLog.error("Exception encountered while cleaning up discussion chats");
    }
  }

  /**
   * Unlike cleanupGroups, logout flushes only chats, and it also clears all unread counts.
   */
  @Override
  public final void logout()
  {
    try
    {
      AppLog.info("Cleaning up Discussion Groups...");
      Iterator localIterator = this.chats.keySet().iterator();
      while (localIterator.hasNext())
      {
        long l1 = ((Long)localIterator.next()).longValue();
        this.chats.get(Long.valueOf(l1)).flushChats();
      }
      this.chats.clear();
      UnreadManager.getInstance()._clear();
    }catch (Exception localException)
    {
      AppLog.error("Exception encountered while cleaning up discussion chats");
    }
  }

  /**
   * Chooses the row id in this order: a fresh id, then the server MessageId if it is not 0, then
   * the vote's existing chat id. When that existing id is used, its old session entry is deleted
   * first. Returns null for an unknown vote or a missing row.
   */
  public static BBDiscussionChatMsgInfo buildFromVote(VoteChanged paramVoteChanged)
  {
    BBVoteInfo localBBVoteInfo = UserDatabase.getInstance().voteDao.getOrCreateVote(paramVoteChanged.VoteId.intValue());
    BBDiscussionChatMsgInfo localBBDiscussionChatMsgInfo;
    if (localBBVoteInfo == null)
    {
      localBBDiscussionChatMsgInfo = null;
    }else
    {
      long l1 = MessageIdGenerator.getInstance().nextId();
      if (paramVoteChanged.MessageId.longValue() != 0L)
        l1 = paramVoteChanged.MessageId.longValue();
      if (localBBVoteInfo.getChatMsgId() != 0L)
      {
        SessionManager.getInstance().getDiscussionSession(localBBVoteInfo.getDiscussionID()).delete(localBBVoteInfo.getChatMsgId());
        l1 = localBBVoteInfo.getChatMsgId();
      }
      localBBDiscussionChatMsgInfo = UserDatabase.getInstance().getOrCreateDiscussionChat(l1);
      if (localBBDiscussionChatMsgInfo == null)
      {
        localBBDiscussionChatMsgInfo = null;
      }else
      {
        localBBDiscussionChatMsgInfo.setTimestamp(TimeUtils.getCurrentSeconds());
        localBBDiscussionChatMsgInfo.setCreatetime(TimeUtils.getCurrentMillis());
        localBBDiscussionChatMsgInfo.setDiscussionid(paramVoteChanged.DiscussionId.longValue());
        localBBDiscussionChatMsgInfo.setState(6);
        localBBDiscussionChatMsgInfo.setMetatag("vote");
        localBBDiscussionChatMsgInfo.setContent(paramVoteChanged.toByteArray());
        localBBDiscussionChatMsgInfo.setUserId(paramVoteChanged.Creator.intValue());
        UserDatabase.getInstance().saveDiscussionChat(localBBDiscussionChatMsgInfo);
      }
    }
    return localBBDiscussionChatMsgInfo;
  }

  /**
   * Always looks up a freshly generated id, so the result depends on getChatMessage returning a
   * row for an id that has not been stored yet.
   */
  public static BBDiscussionChatMsgInfo buildFromVoteUpdate(VoteChanged paramVoteChanged)
  {
    long l = MessageIdGenerator.getInstance().nextId();
    BBDiscussionChatMsgInfo localBBDiscussionChatMsgInfo = UserDatabase.getInstance().getOrCreateDiscussionChat(l);
    if (localBBDiscussionChatMsgInfo == null)
    {
      localBBDiscussionChatMsgInfo = null;
    }else
    {
      localBBDiscussionChatMsgInfo.setTimestamp(TimeUtils.getCurrentSeconds());
      localBBDiscussionChatMsgInfo.setCreatetime(TimeUtils.getCurrentMillis());
      localBBDiscussionChatMsgInfo.setDiscussionid(paramVoteChanged.DiscussionId.longValue());
      localBBDiscussionChatMsgInfo.setState(6);
      localBBDiscussionChatMsgInfo.setMetatag("vote_update");
      localBBDiscussionChatMsgInfo.setContent(paramVoteChanged.toByteArray());
      localBBDiscussionChatMsgInfo.setUserId(paramVoteChanged.Creator.intValue());
      UserDatabase.getInstance().saveDiscussionChat(localBBDiscussionChatMsgInfo);
    }
    return localBBDiscussionChatMsgInfo;
  }
}

/*
 * Turns server payloads (chat content, discussion info changes, vote changes) into
 * BBDiscussionChatMsgInfo records. Each record is fetched or created in UserDatabase by message
 * id, set to state 6 and saved. It also resends unsent messages oldest first, marking any older
 * than 600 seconds as state 3. Per-discussion chat buffers are flushed by cleanupGroups and by
 * logout. The builders are static, while the buffer map belongs to the single instance.
 */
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

public final class DiscussionMessageManager
  implements LogoutListener
{
  private static DiscussionMessageManager instance = new DiscussionMessageManager();
  /**
   * Per-discussion chat buffers keyed by discussion id, flushed and emptied by cleanupGroups and
   * logout.
   */
  private Map<Long, DiscussionChatBuffer> chats = new HashMap(10);
  /**
   * Orders messages by ascending timestamp so that resendFailedMessages sends the oldest first.
   */
  Comparator<BBDiscussionChatMsgInfo> comparator = new TimestampComparator();

  public static DiscussionMessageManager getInstance()
  {
    return instance;
  }

  private DiscussionMessageManager()
  {
    LogoutController.getInstance().register(this);
  }

  public static BBDiscussionChatMsgInfo buildFromChatInfo(ChatInfo chatInfo)
  {
    ChatItemInfo item;
    try
    {
      // Only IllegalArgumentException is caught here and turned into a null return; other
      // exceptions from decoding propagate.
      item = ProtoCodec.CursorCodec.parseFrom(chatInfo.Content.toByteArray(), ChatItemInfo.class);
    }
    catch (IllegalArgumentException e)
    {
      AppLog.logException(e);
      return null;
    }
    // the codec gives null for a payload that does not decode
    if (item == null)
    {
      return null;
    }
    // A null from the database yields null, and nothing is saved.
    BBDiscussionChatMsgInfo msg = UserDatabase.getInstance().getOrCreateDiscussionChat(chatInfo.MsgId.longValue());
    if (msg == null)
    {
      msg = null;
    }else
    {
      // The server timestamp is in seconds and falls back to the current time; createtime is
      // always local milliseconds.
      msg.setTimestamp(chatInfo.TimeStamp != null ? chatInfo.TimeStamp.intValue() : TimeUtils.getCurrentSeconds());
      msg.setCreatetime(TimeUtils.getCurrentMillis());
      msg.setDiscussionid(chatInfo.DiscussionId.longValue());
      msg.setState(6);
      msg.setType(chatInfo.type.intValue());
      if (!TextUtils.isEmpty(item.SubTag)) {
        msg.setSubMetaTag(item.SubTag);
      }else
        msg.setSubMetaTag("");
      // AnimationId overrides the SubTag set just above. WhisperDuration applies only to
      // whisper-type messages. A decoding failure is logged and the message is still saved.
      if (chatInfo.Options != null) try
      {
        LocalMessageOptionsInfo options = ProtoCodec.CursorCodec.parseFrom(chatInfo.Options.toByteArray(), LocalMessageOptionsInfo.class);
        if ((options.WhisperDuration != null) && (msg.isWhisperType())) {
          msg.setWhisperTimer(options.WhisperDuration.intValue());
        }
        if (options.AnimationId != null)
          msg.setSubMetaTag(String.valueOf(options.AnimationId));
        if (options.AppKey != null)
          msg.setAppKey(options.AppKey);
      }
      catch (Exception e)
      {
        AppLog.logException(e);
      }
      // A missing Tag defaults to "text", and ".r" is appended, so "img" is stored as "img.r".
      String str = "text";
      if (!TextUtils.isEmpty(item.Tag))
        str = item.Tag;
      msg.setMetatag(str + ".r");
      msg.setContent(chatInfo.Content.toByteArray());
      msg.setUserId(chatInfo.UserId.intValue());
      // The gallery record uses the tag before the suffix and only for type 0. It is keyed
      // "discussion.<id>" and takes the path, key and sub tag from the parsed image.
      if ((str.equals("img")) && (chatInfo.type.intValue() == 0))
      {
        SendItem sendItem = MessageParser.parseImageMessage(msg.getContent());
        sendItem.setTimestamp(msg.getCreatetime());
        GallerySessionManager.getInstance().saveGalleryRecord("discussion." + msg.getDiscussionid(), sendItem.getPath(), sendItem.getKey(), msg.getCreatetime(), msg.getSubMetaTag());
      }
      UserDatabase.getInstance().saveDiscussionChat(msg);
    }
    return msg;
  }

  public static BBDiscussionChatMsgInfo buildFromInfo(Info info)
  {
    BBDiscussionChatMsgInfo msg = UserDatabase.getInstance().getOrCreateDiscussionChat(info.MsgId.longValue());
    if (msg == null)
    {
      msg = null;
    }else
    {
      msg.setTimestamp(info.TimeStamp != null ? info.TimeStamp.intValue() : TimeUtils.getCurrentSeconds());
      msg.setCreatetime(TimeUtils.getCurrentMillis());
      msg.setDiscussionid(info.DiscussionId.longValue());
      msg.setState(6);
      msg.setMetatag("update");
      // NewType 4 marks a topic change. The whole encoded Info is stored as the content.
      if ((info.NewType != null) && (info.NewType.intValue() == 4)) {
        msg.setMetatag("update_topic");
      }
      msg.setContent(info.toByteArray());
      msg.setUserId(info.FromId.intValue());
      UserDatabase.getInstance().saveDiscussionChat(msg);
    }
    return msg;
  }

  public final void resendFailedMessages()
  {
    List unsent = UserDatabase.getInstance().getUnsentDiscussionChats();
    // Sorts the database list in place by timestamp.
    Collections.sort(unsent, this.comparator);
    AppLog.info("getFailedDiscussionChatMsgInfo items size:%s", new Object[] { Integer.valueOf(unsent.size()) });
    Iterator it = unsent.iterator();
    while (it.hasNext())
    {
      BBDiscussionChatMsgInfo msg = (BBDiscussionChatMsgInfo)it.next();
      // Messages more than 600 seconds from now are marked state 3 instead of being resent. A
      // stamp of 1000 at clock 1700 gives 700, so the message fails.
      if (Math.abs(TimeUtils.getCurrentSeconds() - msg.getTimestamp()) > 600L)
      {
        msg.setState(3);
        UserDatabase.getInstance().saveDiscussionChat(msg);
      }else if (msg.getState() == -1)
      {
        AppLog.debug("This event is impossible to happen, trying to resend a message that has not been initialized properly");
      }else
      {
        AppLog.info("Processing re-sending of msgId %s", new Object[] { msg.getMsgid() });
        // Only the exact tag "img" goes through this path. If the image file or the thumbnail file
        // cannot be read, the message is marked state 3; an exception is printed and the message
        // is left as it was.
        if ((msg.getMetatag() != null) && (msg.getMetatag().equals("img")))
        {
          SendItem sendItem = MessageParser.parseImageMessage(msg.getSendContent());
          try
          {
            byte[] arrayOfByte1 = FileCache.getInstance().readFileBytes(StoragePaths.getInstance().getImagePath(sendItem.getPath()));
            byte[] arrayOfByte2 = FileCache.getInstance().readFileBytes(StoragePaths.getInstance().getThumbPath(sendItem.getKey()));
            if ((arrayOfByte1 == null) || (arrayOfByte2 == null))
            {
              msg.setState(3);
              UserDatabase.getInstance().saveDiscussionChat(msg);
            }else
            {
              DiscussionChatManager.getInstance().sendImageMessage(msg, sendItem.getPath(), sendItem.getKey(), true);
            }
          }catch (Exception e)
          {
            e.printStackTrace();
          }
        }else if ((msg.getMetatag() != null) && (msg.getMetatag().equals("game.image")))
        {
          LocalGameImageRawInfo gameImage = MessageParser.parseGameImageInfo(msg.getContent());
          DiscussionChatManager.getInstance().sendGameImage(msg, gameImage.ImageUrl, gameImage.ThumbUrl);
        }else if ((msg.getMetatag() != null) && (msg.getMetatag().equals("game.formatted")))
        {
          LocalGameFormattedRawInfo gameFormatted = MessageParser.parseGameFormattedInfo(msg.getContent());
          // Game-formatted messages are resent with their ThumbUrl as the path.
          DiscussionChatManager.getInstance().sendWithPath(msg, gameFormatted.ThumbUrl);
        }else if (msg.getMetatag() != null)
        {
          DiscussionChatManager.getInstance().sendDiscussionMessage(msg);
        }else
        {
          AppLog.error("Invalid or null meta tag found %s", new Object[] { msg.getMetatag() });
        }
      }
    }
  }

  public final void cleanupGroups()
  {
    try
    {
      AppLog.info("Cleaning up Discussion Groups...");
      Iterator it = this.chats.values().iterator();
      while (it.hasNext())
      {
        DiscussionChatBuffer buffer = (DiscussionChatBuffer)it.next();
        // Both chats and msg are flushed per buffer. An exception stops the loop and is logged,
        // and the map is then not cleared.
        buffer.flushChats();
        buffer.flushMsg();
      }
      this.chats.clear();
    }catch (Exception e)
    {
      AppLog.error("Exception encountered while cleaning up discussion chats");
    }
  }

  @Override
  public final void logout()
  {
    try
    {
      AppLog.info("Cleaning up Discussion Groups...");
      Iterator it = this.chats.keySet().iterator();
      while (it.hasNext())
      {
        long l1 = ((Long)it.next()).longValue();
        // Unlike cleanupGroups, only flushChats runs per buffer. Unread counts are cleared after
        // the map.
        this.chats.get(Long.valueOf(l1)).flushChats();
      }
      this.chats.clear();
      UnreadManager.getInstance()._clear();
    }catch (Exception e)
    {
      AppLog.error("Exception encountered while cleaning up discussion chats");
    }
  }

  /**
   * The message id is a fresh id, then voteChanged.MessageId if that is nonzero, then the vote's
   * stored chat message id if that is nonzero. In the last case the old entry is first deleted
   * from the discussion session, so it is replaced. With MessageId 0 and a stored id 55, entry 55
   * is deleted and reused.
   */
  public static BBDiscussionChatMsgInfo buildFromVote(VoteChanged voteChanged)
  {
    BBVoteInfo vote = UserDatabase.getInstance().voteDao.getOrCreateVote(voteChanged.VoteId.intValue());
    BBDiscussionChatMsgInfo msg;
    if (vote == null)
    {
      msg = null;
    }else
    {
      long l1 = MessageIdGenerator.getInstance().nextId();
      if (voteChanged.MessageId.longValue() != 0L)
        l1 = voteChanged.MessageId.longValue();
      if (vote.getChatMsgId() != 0L)
      {
        SessionManager.getInstance().getDiscussionSession(vote.getDiscussionID()).delete(vote.getChatMsgId());
        l1 = vote.getChatMsgId();
      }
      msg = UserDatabase.getInstance().getOrCreateDiscussionChat(l1);
      if (msg == null)
      {
        msg = null;
      }else
      {
        // Vote messages are stamped with local time, not server time.
        msg.setTimestamp(TimeUtils.getCurrentSeconds());
        msg.setCreatetime(TimeUtils.getCurrentMillis());
        msg.setDiscussionid(voteChanged.DiscussionId.longValue());
        msg.setState(6);
        msg.setMetatag("vote");
        msg.setContent(voteChanged.toByteArray());
        msg.setUserId(voteChanged.Creator.intValue());
        UserDatabase.getInstance().saveDiscussionChat(msg);
      }
    }
    return msg;
  }

  public static BBDiscussionChatMsgInfo buildFromVoteUpdate(VoteChanged voteChanged)
  {
    // A fresh id each time, so every vote update is saved as its own message.
    long l = MessageIdGenerator.getInstance().nextId();
    BBDiscussionChatMsgInfo msg = UserDatabase.getInstance().getOrCreateDiscussionChat(l);
    if (msg == null)
    {
      msg = null;
    }else
    {
      msg.setTimestamp(TimeUtils.getCurrentSeconds());
      msg.setCreatetime(TimeUtils.getCurrentMillis());
      msg.setDiscussionid(voteChanged.DiscussionId.longValue());
      msg.setState(6);
      msg.setMetatag("vote_update");
      msg.setContent(voteChanged.toByteArray());
      msg.setUserId(voteChanged.Creator.intValue());
      UserDatabase.getInstance().saveDiscussionChat(msg);
    }
    return msg;
  }
}

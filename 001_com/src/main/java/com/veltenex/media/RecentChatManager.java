/*
 * Keeps the recent-chat list in the user database current. Each one-to-one chat, discussion and
 * club has a record keyed "u.<id>", "d.<id>" or "club.<id>": its title holds a one-line preview,
 * and its content holds the id of the message that preview came from. The single instance
 * registers three listeners when built, and they call back into updateUserRecent or
 * updateFromMessage. Those methods rebuild a preview only when the event concerns the stored
 * message. Each update method refreshes an existing record, builds the title through the preview
 * helpers, stores the new message id as eight bytes, saves the record and posts
 * "recent_chat_update". The remaining methods list records, delete them, and read or write their
 * option values.
 */
package com.veltenex.media;

import LocalApp.AuthCache.LocalForumShareInfo;
import LocalApp.AuthCache.LocalGameURLRawInfo;
import LocalApp.AuthCache.LocalURLRawInfo;

import com.zalsabex.StringResources;
import com.veltenex.app.BuildSwitches;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.discussion.DiscussionEventHub;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RecentChatManager
{
    /**
     * Built eagerly when the class is initialised, so the listener registrations in the
     * constructor happen once, on first use of the class.
     */
    private static RecentChatManager instance = new RecentChatManager();
    
    private boolean registered = false;

    public static RecentChatManager getInstance()
    {
        return instance;
    }

    /**
     * Each listener keeps this manager and calls back into it from its event handler.
     */
    private Listener msgListener = new RecentUserMsgListener(this);
    private MainThreadSubscriber ackListener = new RecentAckListener(this);
    private Listener updateListener = new RecentMessageListener(this);

    private RecentChatManager()
    {
        // Instance field initializers run before this body, so the three listeners already exist
        // when subscribed. In a fresh instance registered is false here.
        if (registered == false)
        {
            // Message state changes reach updateUserRecent through RecentUserMsgListener, server
            // acks arrive through RecentAckListener, and discussion chat messages reach
            // updateFromMessage through RecentMessageListener.
            ChatEvents.getInstance().getChatMsgStateChanged().addListener(msgListener);
            EventBus2.getInstance().subscribe("chat_server_ack", ackListener);
            DiscussionEventHub.getInstance().getChatMsgEvent().addListener(updateListener);
            registered = true;
        }
    }

    public final void updateFromMessage(ChatMessage m)
    {
        String key;
        // Discussion messages are looked up by "d." plus the message id, so id 5 gives "d.5".
        // Other messages use their own key unchanged.
        boolean isDiscussion = m.getKey().startsWith("discussion");
        if (isDiscussion)
            key = "d." + m.getId();
        else
            key = m.getKey();
        BBRecentInfo r = UserDatabase.getInstance().recentDao.get(key);
        // A chat with no recent record yet has nothing to refresh.
        if (r == null)
            return;

        // A record with no stored message id has nothing to compare against, so it is removed
        // instead.
        if (r.getContent() == null)
        {
            UserDatabase.getInstance().recentDao.deleteByKey(key);
            return;
        }

        ByteBuffer payload = ByteBuffer.wrap(r.getContent());
        if (payload == null)
            return;
        // Reads the eight big-endian bytes written by the update methods. Content shorter than
        // eight bytes makes getLong throw BufferUnderflowException.
        long storedMsgId = payload.getLong();
        // Only the message currently shown as the preview is refreshed. For example, a stored 9
        // with an incoming message 8 does nothing.
        if (storedMsgId == m.getMsgId())
        {
            // Both calls pass false, so a type 1 message gets the full preview. Non-discussion
            // messages go to updateClub, which looks up "club." plus the id.
            if (isDiscussion)
                updateDiscussion(m.getId(), m, false);
            else
                updateClub(m.getId(), m, false);
        }
    }

    /**
     * Rebuilds the preview of a one-to-one chat record from msg, creating the record on the chat's
     * first message. bjUser selects the whisper-aware branch for type 1 messages.
     */
    public final void updateUserRecent(Integer userId, BBChatMsgInfo msg, boolean bjUser)
    {
        // Unboxes the Integer and builds the key, so 42 becomes "u.42".
        String s = userKey(userId);

        BBRecentInfo r = UserDatabase.getInstance().recentDao.get(s);
        // Nothing is created when no record exists; the method returns without saving or posting.
        if (r == null)
            return;
        // Message timestamps are in seconds and are stored in milliseconds, so 1700 becomes
        // 1700000.
        r.setTimestamp(msg.getTimestamp() * 1000L);
        r.setMetatag("chat");
        r.setSessionId(s);

        String title;
        title = "";
        // The state prefix goes first. previewText is then given an empty title and its result is
        // appended, so its own replacing branches cannot drop this prefix.
        title = appendStateIcon(msg.getState(), title);
        AppLog.debug("ChatItem Recent %s", msg.getState());
        
        // Type 0, and type 1 without bjUser, share the full preview. Type 1 with bjUser hides text
        // behind the whisper label unless whisper is 7. Any other type leaves only the state
        // prefix as the title.
        if (msg.getType() == 0)
        {
            title += previewText(msg, "");
        } else if (msg.getType() == 1 && !bjUser)
        {
            title += previewText(msg, "");
        } else if (msg.getType() == 1 && bjUser)
        {
            if (msg.getWhisper() != 7)
            {
                // Checks run in order and the first matching prefix wins. The icon characters here
                // differ from the ones previewText uses for the same metatags.
                if (msg.getMetatag().startsWith("text"))
                {
                    title += ResourceHelper.getString(StringResources.label_whisper);
                } else if (msg.getMetatag().startsWith("loc"))
                {
                    // location
                    title += "\uf549";
                } else if (msg.getMetatag().startsWith("vcard"))
                {
                    // vcard
                    title += "\uf547";
                } else if (msg.getMetatag().startsWith("vn") || msg.getMetatag().startsWith("ex.audio"))
                {
                    // voice
                    title += "\uf550";
                } else if (msg.getMetatag().startsWith("img") || msg.getMetatag().startsWith("ex.img.r") || msg.getMetatag().startsWith("game.image"))
                {
                    // image
                    title += "\uf548";
                } else if (msg.getMetatag().startsWith("sticker"))
                {
                    title += "\uf551";
                } else if (msg.getMetatag().startsWith("vcinvite"))
                {
                    title += ResourceHelper.getString(StringResources.text_voice_call_invitation);
                } else if (msg.getMetatag().startsWith("vcall"))
                {
                    // voice call
                    title += "\uf546";
                } else if (msg.getMetatag().startsWith("ex.sm.r"))
                {
                    title += mediaItemTitle(msg);
                } else if (msg.getMetatag().startsWith("ex.li.r"))
                {
                    title += liveItemTitle(msg);
                } else if (msg.getMetatag().startsWith("screenshot"))
                {
                    // The screenshot format gets an empty argument, so no sender name is filled
                    // in.
                    title += String.format(ResourceHelper.getString(StringResources.s_screenshot), "");
                } else if (msg.getMetatag().startsWith("game.formatted") || msg.getMetatag().startsWith("ex.request"))
                {
                    title += ResourceHelper.getString(StringResources.text_application_message);
                } else if (msg.getMetatag().startsWith("url"))
                {
                    title += urlPreviewText(msg);
                } else if (msg.getMetatag().startsWith("game.url"))
                {
                    title += gameUrlPreviewText(msg);
                } else
                {
                    title += ResourceHelper.getString(StringResources.label_message_unsupported);
                }
            } else if (msg.getWhisper() == 7)
            {
                title += previewText(msg, "");
            }
        }

        r.setTitle(title);

        // store the message id in the recent record
        ByteBuffer payload = ByteBuffer.allocate(Long.SIZE / Byte.SIZE);
        payload.putLong(msg.getMsgid());
        r.setContent(payload.array());

        UserDatabase.getInstance().recentDao.save(r);
        // Posted with no payload, so receivers only learn that the recent list changed.
        EventBus2.getInstance().post("recent_chat_update", (BusEvent) null);
    }

    private static String urlPreviewText(BBChatMsgInfo msg)
    {
        String str = "";
        LocalURLRawInfo info = MessageCodec.parseUrlInfo(msg.getContent());

        final String msgCaption = info.Caption;
        final String title = info.Title;
        if (title.toLowerCase().startsWith("http"))
        {
            str = String.format("%1$s %2$s", ResourceHelper.getString(StringResources.txt_recent_web_message), msgCaption);
        } else
        {
            str = String.format("%1$s %2$s", ResourceHelper.getString(StringResources.txt_recent_web_message), title);
        }

        return str;
    }

    /**
     * Makes the same Caption-or-Title choice as urlPreviewText, but from the game URL payload.
     */
    private static String gameUrlPreviewText(BBChatMsgInfo msg)
    {
        String str = "";
        LocalGameURLRawInfo info = MessageCodec.parseGameUrlInfo(msg.getContent());

        final String msgCaption = info.Caption;
        final String title = info.Title;
        if (title.toLowerCase().startsWith("http"))
        {
            str = String.format("%1$s %2$s", ResourceHelper.getString(StringResources.txt_recent_web_message), msgCaption);
        } else
        {
            str = String.format("%1$s %2$s", ResourceHelper.getString(StringResources.txt_recent_web_message), title);
        }

        return str;
    }

    /**
     * Discussion variant that puts the sender string first, giving "<username> <web label>
     * <text>", with the same rule for http titles.
     */
    private static String sharedUrlText(ChatMessage msg, String username)
    {
        String str = "";
        LocalURLRawInfo info = msg.getContentParser().parseContentSharingInfo(msg.getContent());

        final String msgCaption = info.Caption;
        final String title = info.Title;
        if (title.toLowerCase().startsWith("http"))
        {
            str = String.format("%1$s %2$s %3$s", username, ResourceHelper.getString(StringResources.txt_recent_web_message), msgCaption);
        } else
        {
            str = String.format("%1$s %2$s %3$s", username, ResourceHelper.getString(StringResources.txt_recent_web_message), title);
        }

        return str;
    }

    /**
     * Returns the preview for one message. Branches using += keep the incoming title as a prefix,
     * while branches assigning with = discard it. Prefix checks run top to bottom, so the earliest
     * match wins.
     */
    private String previewText(BBChatMsgInfo msg, String title)
    {
        if (msg.getMetatag().startsWith("text"))
        {
            // Plain text shows the extracted message text itself after any prefix.
            title += MessageCodec.extractChatText(msg.getContent());
        } else if (msg.getMetatag().startsWith("v1.text.u") || msg.getMetatag().startsWith("v1.text.u.r"))
        {
            title += MessageCodec.extractUpdateText(msg.getContent());
        } else if (msg.getMetatag().startsWith("loc"))
        {
            // location
            title += "\uf541";
        } else if (msg.getMetatag().startsWith("vcard"))
        {
            // vcard
            title += "\uf539";
        } else if (msg.getMetatag().startsWith("vn") || msg.getMetatag().startsWith("ex.audio"))
        {
            // voice
            title += "\uf542";
        } else if (msg.getMetatag().startsWith("img") || msg.getMetatag().startsWith("ex.img.r") || msg.getMetatag().startsWith("game.image"))
        {
            // image
            title += "\uf540";
        } else if (msg.getMetatag().startsWith("sticker"))
        {
            title += "\uf543";
        } else if (msg.getMetatag().startsWith("vcinvite"))
        {
            title += ResourceHelper.getString(StringResources.text_voice_call_invitation);
        } else if (msg.getMetatag().startsWith("vcall"))
        {
            // voice call
            title += "\uf538";
        } else if (msg.getMetatag().startsWith("forum.share"))
        {
            title = forumShareText(MessageCodec.parseForumShareInfo(msg.getContent()));
        } else if (msg.getMetatag().startsWith("ex.sm.r"))
        {
            title = mediaItemTitle(msg);
        } else if (msg.getMetatag().startsWith("ex.li.r"))
        {
            title = liveItemTitle(msg);
        } else if (msg.getMetatag().startsWith("screenshot"))
        {
            // The current title is passed as the format argument; it is empty when called from
            // updateUserRecent.
            title = String.format(ResourceHelper.getString(StringResources.s_screenshot), title);
        } else if (msg.getMetatag().startsWith("game.formatted") || msg.getMetatag().startsWith("ex.request"))
        {
            title = ResourceHelper.getString(StringResources.text_application_message);
        } else if (msg.getMetatag().startsWith("url"))
        {
            title = urlPreviewText(msg);
        } else if (msg.getMetatag().startsWith("game.url"))
        {
            title = gameUrlPreviewText(msg);
        } else if (msg.getMetatag().startsWith("club.invite"))
        {
            title = ResourceHelper.getString(StringResources.label_club_post_invite);
        } else
        {
            // Unknown metatags fall back to the unsupported-message label, replacing any prefix.
            title = ResourceHelper.getString(StringResources.label_message_unsupported);
        }

        return title;
    }

    /**
     * Adds one glyph and a space for states 3 and 4, a different glyph for state 0, and nothing
     * for any other state. For example, state 1 returns the title unchanged.
     */
    private static String appendStateIcon(int state, String title)
    {
        if(state == 3 || state == 4)
        {
            title += "\uf545 ";
        }else if(state == 0)
        {
            title += "\uf544 ";
        }
        return title;
    }

    /**
     * Decodes the content as UTF-8 and reads "title" from the first element of a JSON array, so
     * [{"title":"Live"}] gives "Live". Malformed JSON, an empty array or a missing key yields ""
     * after printing the trace.
     */
    private static String liveItemTitle(BBChatMsgInfo msg)
    {
        String title = "";
        String fbString = MessageCodec.toUtf8String(msg.getContent());
        try
        {
            JSONArray jsonArray = new JSONArray(fbString);
            title = jsonArray.getJSONObject(0).getString("title");
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return title;
    }

    /**
     * Expects a JSON object. An empty "title" is replaced by the media-message label and a
     * non-empty one is used as is. A parse error or a missing key gives "", and the trace is
     * printed only in debug builds.
     */
    private static String mediaItemTitle(BBChatMsgInfo msg)
    {
        String title = "";
        String fbString = MessageCodec.toUtf8String(msg.getContent());
        try
        {
            JSONObject jsonObject = new JSONObject(fbString);
            if (jsonObject.getString("title").equals(""))
            {
                title = ResourceHelper.getString(StringResources.txt_send_media_message);
            } else
            {
                title = jsonObject.getString("title");
            }
        } catch (JSONException e)
        {
            if (BuildSwitches.DEBUG)
                e.printStackTrace();
        }
        return title;
    }



    /**
     * Produces "<forum label> <title>". A null info leaves the title empty, giving the label
     * followed by a space.
     */
    private static String forumShareText(LocalForumShareInfo info)
    {
        String title;
        if (info != null)
        {
            title = info.title;
        } else
        {
            title = "";
        }
        return String.format("%1$s %2$s", ResourceHelper.getString(StringResources.label_recent_chat_forum), title);
    }

    // discussion
    public final boolean hasDiscussion(Long id)
    {
        return getRecent("d." + id.toString()) != null;
    }

    /**
     * Refreshes a discussion record, creating it on the discussion's first message. incomming
     * together with the whisper value selects the hidden preview or the full one.
     */
    public final void updateDiscussion(Long id, ChatMessage msg, boolean incomming)
    {

        String s = "d." + id.toString();
        BBRecentInfo r = UserDatabase.getInstance().recentDao.get(s);
        // As in updateUserRecent, a missing record is only logged and is not created.
        if (r == null)
        {
            AppLog.info("add discussion failed %s", s);
            return;
        }

        // Without a message, the current time in milliseconds replaces the converted message time.
        if (msg != null)
            r.setTimestamp(msg.getTimestamp() * 1000L);
        else
            r.setTimestamp(TimeUtils.getCurrentMillis());
        r.setMetatag("discussion");
        r.setSessionId(s);

        String title = "";
        // Same state prefix as appendStateIcon, written out inline.
        if (msg.getState() == 3 || msg.getState() == 4)
        {
            title += "\uf545 ";
        }else if(msg.getState() == 0)
        {
           title += "\uf544 ";
        }

        // Type 0 and outgoing type 1 show the full preview. Incoming type 1 shows the hidden form
        // unless whisper is 7. Other types keep only the state prefix.
        if (msg.getType() == 0)
        {
            title = fullPreviewText(msg, title);
        } else if (msg.getType() == 1 && !incomming)
        {
            title = fullPreviewText(msg, title);
        } else if (msg.getType() == 1 && incomming)
        {
            if (msg.getWhisper() != 7)
                title = discussionPreview(msg, title);
            else if (msg.getWhisper() == 7)
                title = fullPreviewText(msg, title);
        }

        r.setTitle(title);

        ByteBuffer payload;
        payload = ByteBuffer.allocate(Long.SIZE / Byte.SIZE);
        // Stores the id that updateFromMessage compares against on the next discussion event.
        payload.putLong(msg.getMsgId());
        r.setContent(payload.array());

        UserDatabase.getInstance().recentDao.save(r);
        EventBus2.getInstance().post("recent_chat_update", (BusEvent) null);

    }

    /**
     * Builds the hidden preview: media still show the sender and an icon, but text shows only the
     * whisper label. The incoming title is folded into the sender string, such as prefix plus
     * "Alice: ". A null message returns the title unchanged.
     */
    private String discussionPreview(ChatMessage msg, String title)
    {
        if (msg != null)
        {
            String username = "";
            // Sender id 0 is shown as "Me: ".
            if (msg.getUserId() == 0)
                username = title + "Me: ";
            else
            {
                username = title + msg.getUserInfo().getDisplayName() + ": ";
            }

            // Uses an exact match, so only "text" and "text.r" count; any other text variant falls
            // through to the unsupported label.
            if (msg.getMetaTag().equals("text") || msg.getMetaTag().equals("text.r"))
                title = username + ResourceHelper.getString(StringResources.label_whisper);

            else if (msg.getMetaTag().startsWith("update"))
            {
                // System updates replace both the sender and the state prefix with the formatted
                // message.
                title = MessageParser.formatSystemMessage(msg.getContent());
            } else if (msg.getMetaTag().startsWith("vcard"))
            {
                // vcard
                title = username + "\uf547";
            } else if (msg.getMetaTag().startsWith("img") || msg.getMetaTag().startsWith("game.image"))
            {
                // image
                title = username + "\uf548";
            } else if (msg.getMetaTag().startsWith("sticker"))
            {
                title = username + "\uf551";
            } else if (msg.getMetaTag().startsWith("loc"))
            {
                // location
                title = username + "\uf549";
            } else if (msg.getMetaTag().startsWith("vn"))
            {
                // voice
                title = username + "\uf550";
            } else if (msg.getMetaTag().startsWith("screenshot"))
            {
                title = String.format(ResourceHelper.getString(StringResources.s_screenshot), username);
            } else if (msg.getMetaTag().startsWith("game.formatted") || msg.getMetaTag().startsWith("ex.request"))
            {
                title = String.format("%1$s %2$s", ResourceHelper.getString(StringResources.text_application_message), username);
            } else if (msg.getMetaTag().startsWith("url"))
            {
                title = sharedUrlText(msg, username);
            } else if (msg.getMetaTag().startsWith("game.url"))
            {
                // Game URLs show the raw content bytes decoded with the platform default charset.
                title = new String(msg.getContent());
            } else
            {
                // The unsupported label also drops the sender and state prefix.
                title = ResourceHelper.getString(StringResources.label_message_unsupported);
            }
        }
        return title;
    }

    /**
     * Full counterpart of discussionPreview: text messages show their parsed text after the
     * sender. Extra branches cover votes, club updates, invites, buzz posts, forum shares and
     * check-ins.
     */
    private String fullPreviewText(ChatMessage msg, String title)
    {
        if (msg != null)
        {
            String username = "";
            if (msg.getUserId() == 0)
                username = title + "Me: ";
            else
            {
                username = title + msg.getUserInfo().getDisplayName() + ": ";
            }

            if (msg.getMetaTag().equals("text") || msg.getMetaTag().equals("text.r"))
            {

                // parseText returns a pair, and only its first element is used as the text.
                String t = msg.getContentParser().parseText(msg.getContent()).first;
                title = username + t;

            } else if (msg.getMetaTag().startsWith("update"))
            {
                title = MessageParser.formatSystemMessage(msg.getContent());

            } else if (msg.getMetaTag().startsWith("vcard"))
            {
                // vcard
                title = username + "\uf539";

            } else if (msg.getMetaTag().startsWith("img") || msg.getMetaTag().startsWith("game.image"))
            {
                title = username + "\uf540";
            } else if (msg.getMetaTag().startsWith("sticker"))
            {
                title = username + "\uf543";
            } else if (msg.getMetaTag().startsWith("loc"))
            {
                // location
                title = username + "\uf541";
            } else if (msg.getMetaTag().startsWith("vn"))
            {
                title = username + "\uf542";
            } else if (msg.getMetaTag().startsWith("screenshot"))
            {
                title = String.format(ResourceHelper.getString(StringResources.s_screenshot), username);
            } else if (msg.getMetaTag().startsWith("vote"))
            {
                byte[] sendToContent = msg.getContent();
                title = MessageParser.formatVoteMessage(sendToContent);
            } else if (msg.getMetaTag().startsWith("vote_update"))
            {
                byte[] content = msg.getContent();
                title = MessageParser.formatVoteMessage(content);
            } else if (msg.getMetaTag().startsWith("game.formatted") || msg.getMetaTag().startsWith("ex.request"))
            {
                title = String.format("%1$s %2$s", ResourceHelper.getString(StringResources.text_application_message), username);
            } else if (msg.getMetaTag().startsWith("url"))
            {
                title = sharedUrlText(msg, username);
            } else if (msg.getMetaTag().startsWith("game.url"))
            {
                String str = "";
                LocalGameURLRawInfo info = msg.getContentParser().parseGameUrlSharingInfo(msg.getContent());

                final String msgCaption = info.Caption;
                final String msgTitle = info.Title;
                if (msgTitle.toLowerCase().startsWith("http"))
                {
                    str = String.format("%1$s %2$s %3$s", username, ResourceHelper.getString(StringResources.txt_recent_web_message), msgCaption);
                } else
                {
                    str = String.format("%1$s %2$s %3$s", username, ResourceHelper.getString(StringResources.txt_recent_web_message), msgTitle);
                }

                title = str;
            } else if (msg.getMetaTag().startsWith("club_update"))
            {
                // Club updates and invites show the send content decoded with the default charset,
                // with no sender or state prefix.
                title = new String(msg.getSendContent());
            } else if (msg.getMetaTag().startsWith("club.invite"))
            {
                title = new String(msg.getSendContent());
            } else if (msg.getMetaTag().startsWith("club.buzz"))
            {
                // Buzz posts rebuild the sender from the message's user info, so the state prefix
                // is not kept.
                if (MyUserInfoManager.getInstance().isMe(msg.getUserInfo().getUserId().intValue()))
                {
                    username = ResourceHelper.getString(StringResources.label_me) + ": ";
                } else
                {
                    username = msg.getUserInfo().getDisplayName() + ": ";
                }
                title = username + ResourceHelper.getString(StringResources.label_new_post_in_buzz);
            } else if (msg.getMetaTag().startsWith("forum.share"))
            {
                // Gives "<sender> <forum label> <title>" through forumShareText.
                title = username + forumShareText(msg.getContentParser().parseForumSharingInfo(msg.getContent()));
            } else if (msg.getMetaTag().startsWith("QuickCheckIn"))
            {
                // Check-ins use a fixed label for the current user; otherwise the display name is
                // followed by a label.
                if (MyUserInfoManager.getInstance().isMe(msg.getUserInfo().getUserId().intValue()))
                    title = ResourceHelper.getString(StringResources.label_club_checkin_you);
                else
                    title = msg.getUserInfo().getDisplayName() + " " + ResourceHelper.getString(StringResources.text_club_checkin_someone);
            } else
            {
                title = ResourceHelper.getString(StringResources.label_message_unsupported);
            }
        }


        return title;

    }

    /**
     * Sorts the stored records in place with the bean's comparator. A null result from the DAO is
     * returned as null.
     */
    public final List<BBRecentInfo> getRecentList()
    {
        List<BBRecentInfo> l = UserDatabase.getInstance().recentDao.getAll();
        if (l != null)
            Collections.sort(l, new BBRecentInfo.BBRecentInfoComparable());
        return l;
    }
    
    /**
     * Keeps only records whose metatag is "discussion", in the sorted order from getRecentList.
     */
    public final List<BBRecentInfo> getDiscussionList(){
        List<BBRecentInfo> io = getRecentList();
        List<BBRecentInfo> newList = new ArrayList<BBRecentInfo>();
        for(BBRecentInfo info : io){
            if (info.getMetatag().equals("discussion"))
                newList.add(info);
        }
        return newList;
    }

    public static BBRecentInfo getRecent(String sessionId)
    {
        return UserDatabase.getInstance().recentDao.find(sessionId);
    }

    /**
     * Deleting through deleteRecentInfo also posts "recent_chat_update". deleteUserRecent and
     * deleteDiscussionRecent delete by key without posting.
     */
    public final void deleteRecentByKey(String key)
    {
        deleteRecentInfo(UserDatabase.getInstance().recentDao.get(key));
    }
    
    public final void deleteUserRecent(int userId){
        UserDatabase.getInstance().recentDao.deleteByKey(userKey(userId));
    }
    
    public static void deleteRecentInfo(BBRecentInfo info)
    {
        UserDatabase.getInstance().recentDao.delete(info);
        EventBus2.getInstance().post("recent_chat_update", (BusEvent) null);
    }

    public final void deleteDiscussionRecent(Long discussionId)
    {
        UserDatabase.getInstance().recentDao.deleteByKey(discussionKey(discussionId));
    }

    /**
     * Id 12 gives "d.12", the same key updateDiscussion builds.
     */
    private static String discussionKey(Long id)
    {
        return "d." + id.toString();
    }

    /**
     * Id 42 gives "u.42", the same key the listeners build from a message's user id.
     */
    private static String userKey(int id)
    {
        return "u." + id;
    }
    
    /**
     * Reads the option of the "club." plus id record. The getters and setters below expect the
     * record to exist, and each setter saves the whole record back.
     */
    public static int getClubOption(int club_id){
        return UserDatabase.getInstance().recentDao.get("club." + club_id).getOption();
    }
    
    public static void setClubOption(int club_id, int option){
        BBRecentInfo bb = UserDatabase.getInstance().recentDao.get("club." + club_id);
        bb.setOption(option);
        UserDatabase.getInstance().recentDao.save(bb);
    }
    
    public final int getDiscussionOption(Long discussionId){
        return UserDatabase.getInstance().recentDao.get(discussionKey(discussionId)).getOption();
    }
    
    /**
     * The primitive id is boxed to a Long for discussionKey.
     */
    public final void setDiscussionOption(long discussionId, int option){
        BBRecentInfo info = UserDatabase.getInstance().recentDao.get(discussionKey(discussionId));
        info.setOption(option);
        UserDatabase.getInstance().recentDao.save(info);
    }
    
    public final int getUserOption(int userId){
        return UserDatabase.getInstance().recentDao.get(userKey(userId)).getOption();
    }
    
    public final void setUserOption(int userId, int option){
        BBRecentInfo info = UserDatabase.getInstance().recentDao.get(userKey(userId));
        info.setOption(option);
        UserDatabase.getInstance().recentDao.save(info);
    }
    /**
     * True when the recent table holds any record.
     */
    public static boolean hasRecentData(){
        return UserDatabase.getInstance().recentDao.hasRecords();
    }
    
    /**
     * Club counterpart of updateDiscussion. It makes the same choice between hidden and full
     * preview, but is keyed "club." plus id, sets metatag "club", and takes its state prefix from
     * appendStateIcon.
     */
    public final void updateClub(long id, ChatMessage msg, boolean incomming)
    {

        String s = "club." + id;        
        BBRecentInfo r = UserDatabase.getInstance().recentDao.get(s);
        if (r == null)
        {
            AppLog.info("add discussion failed %s", s);
            return;
        }

        // Message seconds become milliseconds; without a message the current time is used.
        if (msg != null)
            r.setTimestamp(msg.getTimestamp() * 1000L);
        else
            r.setTimestamp(TimeUtils.getCurrentMillis());
        r.setMetatag("club");
        r.setSessionId(s);
        String title = "";
        title = appendStateIcon(msg.getState(), title);
        if (msg.getType() == 0)
        {
            title = fullPreviewText(msg, title);
        } else if (msg.getType() == 1 && !incomming)
        {
            title = fullPreviewText(msg, title);
        } else if (msg.getType() == 1 && incomming)
        {
            if (msg.getWhisper() != 7)
                title = discussionPreview(msg, title);
            else if (msg.getWhisper() == 7)
                title = fullPreviewText(msg, title);
        }

        r.setTitle(title);

        ByteBuffer payload;
        payload = ByteBuffer.allocate(Long.SIZE / Byte.SIZE);
        // This eight-byte id is what updateFromMessage compares for non-discussion messages.
        payload.putLong(msg.getMsgId());
        r.setContent(payload.array());

        UserDatabase.getInstance().recentDao.save(r);
        EventBus2.getInstance().post("recent_chat_update", (BusEvent) null);

    }
    
}

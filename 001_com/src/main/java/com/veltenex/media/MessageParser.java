/*
 * Decodes chat and discussion payloads with a shared Wire parser and turns them into model objects
 * or localized one-line notices; it also builds outgoing text and URL chat messages. Most chat
 * payloads have two layers: a ChatItemInfo whose content bytes hold the type-specific message, so
 * the parsers decode the wrapper first and then its content. System notices decode an Info whose
 * NewType picks the wording and whose Content, for some types, holds a DiscussionInfo and then a
 * DiscussionTopic. Decoding IOExceptions are caught and turned into null, -1, an empty string,
 * true or a fallback label.
 */
package com.veltenex.media;

import Discussion.Vote.VoteChanged;

import LocalApp.AuthCache.LocalGameFormattedRawInfo;
import LocalApp.AuthCache.LocalGameImageRawInfo;
import LocalApp.AuthCache.LocalURLRawInfo;

import android.text.TextUtils;

import com.zalsabex.StringResources;
import com.veltenex.bean.BBDiscussionChatMsgInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chat3.MessageIdGenerator;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.model.SendItem;
import com.veltenex.text.TextFormatter;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TextUtil;
import com.veltenex.util.TimeUtils;
import com.squareup.wire.ByteString;
import com.squareup.wire.Wire;
import com.sellevel.discussion.C2S.DiscussionTopic;
import com.sellevel.discussion.S2C.DiscussionInfo;
import com.sellevel.discussion.S2C.Info;
import com.sellevel.discussion.local.ChatItemInfo;
import com.sellevel.discussion.local.ImageInfo;
import com.sellevel.discussion.local.TextInfo;
import com.sellevel.discussion.local.VoiceInfo;

import java.io.IOException;
import java.util.ArrayList;

public final class MessageParser {
    /**
     * Shared by every parse method and set once in the static initializer.
     */
    private static Wire wireParser;

    /**
     * The shared decoder under the names its callers use: parseFrom gives the message, or null when
     * the bytes do not decode.
     */
    public static final ProtoCodec.Codec wire = ProtoCodec.CursorCodec;
    public static final ProtoCodec.Codec WIRE = ProtoCodec.CursorCodec;
    public static final ProtoCodec.Codec parser = ProtoCodec.CursorCodec;
    public static final ProtoCodec.Codec PARSER = ProtoCodec.CursorCodec;
    public static final ProtoCodec.Codec instance = ProtoCodec.CursorCodec;
    public static final ProtoCodec.Codec INSTANCE = ProtoCodec.CursorCodec;
    public static final ProtoCodec.Codec DEFAULT = ProtoCodec.CursorCodec;

    static {
        MessageParser.wireParser = new Wire();
    }

    public MessageParser() {
        super();
    }

    /**
     * Decodes the ChatItemInfo wrapper, then its content as ImageInfo. It copies the full image
     * URL into path, the thumbnail URL into key and the wrapper's SubTag into extra. Any
     * exception, not just a decoding one, is logged and gives null.
     */
    public static SendItem parseImageMessage(byte[] content) {
        try {
            ChatItemInfo chatItem = MessageParser.wireParser.parseFrom(content, ChatItemInfo.class);
            ImageInfo imageInfo = MessageParser.wireParser.parseFrom(chatItem.content.toByteArray(), ImageInfo.class);
            SendItem sendItem = new SendItem();
            sendItem.setPath(imageInfo.ImageUrl);
            sendItem.setKey(imageInfo.ThumbUrl);
            sendItem.setExtra(chatItem.SubTag);
            return sendItem;
        }
        catch (Exception e) {
            AppLog.logException(e);
            return null;
        }
    }


    /**
     * Returns null when the bytes do not decode as a VoteChanged.
     */
    public static VoteChanged parseVoteChanged(byte[] content) {
        VoteChanged voteChanged = null;
        try {
            voteChanged = MessageParser.wireParser.parseFrom(content, VoteChanged.class);
        }
        catch (IOException e) {
            e.printStackTrace();
            AppLog.error("Protocol Error: %s", new Object[]{e});
            voteChanged = null;

        }
        return voteChanged;
    }

    /**
     * Returns -1 when decoding fails, otherwise the decoded VoteId.
     */
    public static int parseVoteId(byte[] content) {
        int voteId = 0;
        VoteChanged voteChanged = null;
        voteChanged = MessageParser.parseVoteChanged(content);
        if(voteChanged != null)
        {
            voteId = voteChanged.VoteId;
        }
        else
        {
            voteId = -1;
        }
        return voteId;
    }

    /**
     * Decodes the ChatItemInfo wrapper and then its content as VoiceInfo; returns null when either
     * step fails to decode.
     */
    public static String parseVoiceUrl(byte[] content) {
        String voiceUrl = null;
        try {
            ChatItemInfo chatItemInfo = MessageParser.wireParser.parseFrom(content, ChatItemInfo.class);
            VoiceInfo voiceInfo = MessageParser.wireParser.parseFrom(chatItemInfo.content.toByteArray(), VoiceInfo.class);
            voiceUrl = voiceInfo.VoiceUrl;
        }
        catch (IOException e) {
            e.printStackTrace();
            return voiceUrl;
        }
        return voiceUrl;
    }

    /**
     * Checks whether a topic-change notice (NewType 4) left the topic text empty while a custom
     * icon is set. An Info that fails to decode counts as cleared. A failure in the inner
     * DiscussionInfo or topic decode gives false, as does any other NewType or a missing Content.
     */
    public static boolean isTopicCleared(byte[] content) {
        Info veltenexInfo;
        try {
            veltenexInfo = MessageParser.wireParser.parseFrom(content, Info.class);
        }
        catch (IOException e) {
            e.printStackTrace();
            AppLog.logException(e);
            return true;
        }
        // A missing NewType falls back to the message's declared default.
        Integer newType = veltenexInfo.NewType == null ? Info.DEFAULT_NEWTYPE : veltenexInfo.NewType;
        if (newType.intValue() == 4 && veltenexInfo.Content != null) {
            new DiscussionInfo.Builder();
            try {
                DiscussionInfo discussionInfo = MessageParser.wireParser.parseFrom(veltenexInfo.Content.toByteArray(), 0, veltenexInfo.Content.toByteArray().length, DiscussionInfo.class);
                DiscussionTopic topic = MessageParser.wireParser.parseFrom(discussionInfo.Topic.toByteArray(), 0, discussionInfo.Topic.toByteArray().length, DiscussionTopic.class);
                // (icon set and non-default OR text non-empty) AND text empty reduces to a set,
                // non-default icon with empty text. Example: a non-default Icon with Text "" gives
                // true, while a null Icon with Text "" gives false.
                if (((topic.Icon != null && !topic.Icon.equals(DiscussionTopic.DEFAULT_ICON)) || !TextUtils.isEmpty(topic.Text)) && TextUtils.isEmpty(topic.Text)) {
                    return true;
                }
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Builds the notice text for a discussion membership or topic change. The sender's display
     * name and a verb form come first: if the sender is the current user, the name is capitalized
     * and pl_have replaces pl_has. NewType 3 reports a rename to the decoded DiscussionInfo title,
     * 1 a member leaving, 0 and 2 members added or removed, and 4 a topic set or cleared. Any
     * other type gives the unsupported-message label.
     */
    public static String formatSystemMessage(byte[] content) {
        String message = "";
        Info veltenexInfo = null;
        try {
            veltenexInfo = MessageParser.wireParser.parseFrom(content, Info.class);
        }
        catch (IOException e) {
            e.printStackTrace();
            AppLog.logException(e);
            // Unlike the other failure paths here, an undecodable Info gives null rather than an
            // empty string.
            return null;
        }
        LanguageSupport customizedLang = LanguageUtils.getLanguage(LanguageDefault.DEFAULT_SYSTEM_OR_ENGLISH);
        BBUserInfo blockInfo = UserInfoManager.getInstance().getUserInfo(veltenexInfo.FromId);
        int stringid = StringResources.pl_has;
        String nameStr = blockInfo.getContextDisplayName();
        String posStr = "";
        boolean isMe = false;
        isMe = MyUserInfoManager.getInstance().isMe(veltenexInfo.FromId.intValue());
        if (isMe) {
            nameStr = TextFormatter.capitalize(nameStr);
            stringid = StringResources.pl_have;
        }
        posStr = ResourceHelper.getString(stringid);
        Integer newType = veltenexInfo.NewType == null ? Info.DEFAULT_NEWTYPE : veltenexInfo.NewType;
        if (newType.intValue() == 3) {
            String newName = "";
            // Without Content, or when its DiscussionInfo fails to decode, the message stays
            // empty.
            if (veltenexInfo.Content != null) {
                try {
                    DiscussionInfo discussionInfo = MessageParser.wireParser.parseFrom(veltenexInfo.Content.toByteArray(), 0, veltenexInfo.Content.toByteArray().length, DiscussionInfo.class);
                    newName = discussionInfo.Title;
                    message = TextUtil.formatLocalized(ResourceHelper.getString(StringResources.s_group_update_new_name), customizedLang, nameStr, newName, posStr);
                } catch (IOException e) {
                    AppLog.logException(e);
                }
            }
        } else if (newType.intValue() == 1) {
            message = String.format(ResourceHelper.getString(StringResources.s_group_update_member_leave), nameStr, posStr);
        } else if (newType.intValue() == 0) {
            String names = MessageParser.formatMemberNames(veltenexInfo);
            message = TextUtil.formatLocalized(ResourceHelper.getString(StringResources.s_group_update_new_member), customizedLang, nameStr, names, posStr);
        } else if (newType.intValue() == 2) {
            String names = MessageParser.formatMemberNames(veltenexInfo);
            message = TextUtil.formatLocalized(ResourceHelper.getString(StringResources.s_group_update_member_removed), customizedLang, nameStr, names, posStr);
        } else if (newType.intValue() == 4) {
            if (veltenexInfo.Content != null) {
                try {
                    DiscussionInfo discussionInfo = MessageParser.wireParser.parseFrom(veltenexInfo.Content.toByteArray(), 0, veltenexInfo.Content.toByteArray().length, DiscussionInfo.class);
                    DiscussionTopic topic = MessageParser.wireParser.parseFrom(discussionInfo.Topic.toByteArray(), 0, discussionInfo.Topic.toByteArray().length, DiscussionTopic.class);
                    // A topic with empty text and an absent or default icon yields an empty
                    // string.
                    if ((topic.Icon == null || topic.Icon.equals(DiscussionTopic.DEFAULT_ICON)) && TextUtils.isEmpty(topic.Text)) {
                        return "";
                    }
                    // Empty text with a custom icon reads as a cleared topic; otherwise the new
                    // topic text is passed as the second format argument, between the name and the
                    // verb.
                    if (TextUtils.isEmpty(topic.Text)) {
                        message = String.format(ResourceHelper.getString(StringResources.s_group_update_clear_topic), nameStr, posStr);
                    } else {
                        message = String.format(ResourceHelper.getString(StringResources.s_group_update_new_topic), nameStr, topic.Text, posStr);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            message = ResourceHelper.getString(StringResources.label_unsupported_message);
        }

        return message;
    }

    /**
     * Joins the display names of the members in Ids, minus the sender, with ", " and then replaces
     * the last separator with the label_and string. Example: Ids [5, 7, 9] from sender 5, with
     * names N7 and N9, gives "N7, N9" and then "N7" + label_and + "N9".
     */
    private static String formatMemberNames(Info nameCollectionsInfo) {
        int size = 0;
        if (nameCollectionsInfo.Ids != null) {
            size = nameCollectionsInfo.Ids.size();
        }
        String names = "";
        int i=0;
        for (i = 0; i < size; ++i) {
            int memberId = nameCollectionsInfo.Ids.get(i).intValue();
            // the sender is not listed among the affected members
            if (memberId != nameCollectionsInfo.FromId.intValue()) {
                String contactName = UserInfoManager.getInstance().getUserInfo(memberId).getContextDisplayName();
                if (!names.isEmpty()) {
                    names = names + ", " + contactName;
                } else {
                    names = contactName;
                }
            }
        }

        // The size test also counts the sender, so only one name may remain; the comma check
        // leaves such a list unchanged.
        if (size >= 2) {
            int lastCommaIndex = names.lastIndexOf(',');
            if (lastCommaIndex >= 0) {
                String namelast = names.substring(lastCommaIndex + 1, names.length());
                String namefront = names.substring(0, lastCommaIndex).trim();
                names = namefront + ResourceHelper.getString(StringResources.label_and)  + namelast.trim();
            }
        }
        return names;
    }


    /**
     * Builds an outgoing text message for a discussion with a fresh id from MessageIdGenerator,
     * state 0 and user 0. The content is a ChatItemInfo whose content bytes are a TextInfo with
     * the text and an empty tag list, the same two-layer shape the parsers here read. Creation
     * time is stored in milliseconds and the timestamp in seconds.
     */
    public static BBDiscussionChatMsgInfo buildTextMessage(long discussionId, String message) {
        long messageId = MessageIdGenerator.getInstance().nextMessageId();
        BBDiscussionChatMsgInfo chatMessage = new BBDiscussionChatMsgInfo();
        chatMessage.setMsgid(messageId);
        chatMessage.setDiscussionid(discussionId);
        chatMessage.setState(0);
        chatMessage.setUserId(0);
        TextInfo textInfo = new TextInfo.Builder().Content(message).Tags(new ArrayList()).build();
        ChatItemInfo item = new ChatItemInfo.Builder().content(ByteString.of(textInfo.toByteArray())).build();
        chatMessage.setContent(item.toByteArray());
        chatMessage.setCreatetime(TimeUtils.getCurrentMillis());
        chatMessage.setMetatag("text");
        chatMessage.setTimestamp(TimeUtils.getCurrentSeconds());
        return chatMessage;
    }


    /**
     * Describes a vote event from a VoteChanged. Status 0, 1 and 2 give the created, deleted and
     * closed notices with the creator's name and verb, and 3 and 4 give the completed label. Any
     * other status, or bytes that fail to decode, leave the unsupported-type label.
     */
    public static String formatVoteMessage(byte[] content) {
        String result = ResourceHelper.getString(StringResources.label_type_unsupported);
        LanguageSupport customizedLang = LanguageUtils.getLanguage(LanguageDefault.DEFAULT_SYSTEM_OR_ENGLISH);
        try {
            VoteChanged voteChanged = MessageParser.wireParser.parseFrom(content, VoteChanged.class);
            int stringid = StringResources.pl_has;
            String nameStr = ResourceHelper.getString(StringResources.label_zalsabex_user);
            // A creator of 0, or one with no user info, keeps the generic user label; the
            // capitalized name and pl_have apply only when the creator is the current user.
            if (voteChanged.Creator.intValue() != 0) {
                BBUserInfo blockInfo = UserInfoManager.getInstance().getUserInfo(voteChanged.Creator.intValue());
                if (blockInfo != null) {
                    nameStr = blockInfo.getContextDisplayName();
                }
                if (blockInfo != null && MyUserInfoManager.getInstance().isMe(voteChanged.Creator.intValue())) {
                    nameStr = TextFormatter.capitalize(nameStr);
                    stringid = StringResources.pl_have;
                }
            }
            switch (voteChanged.Status) {
                case 0: {
                    result = TextUtil.formatLocalized(ResourceHelper.getString(StringResources.s_group_update_vote_created), customizedLang, nameStr, ResourceHelper.getString(stringid));
                    break;
                }
                case 2: {
                    result = TextUtil.formatLocalized(ResourceHelper.getString(StringResources.s_group_update_vote_closed), customizedLang, nameStr, ResourceHelper.getString(stringid));
                    break;
                }
                case 1: {
                    result = TextUtil.formatLocalized(ResourceHelper.getString(StringResources.s_group_update_vote_deleted), customizedLang, nameStr, ResourceHelper.getString(stringid));
                    break;
                }
                case 4:
                case 3: {
                    result = ResourceHelper.getString(StringResources.label_vote_message_completed);
                    break;
                }
            }
        } catch (IOException e) {
            AppLog.error("exception %s", e);
            e.printStackTrace();
        }

        return result;
    }


    /**
     * Decodes the ChatItemInfo wrapper, then its content as LocalGameFormattedRawInfo; gives null
     * on a decoding failure.
     */
    public static LocalGameFormattedRawInfo parseGameFormattedInfo(byte[] content) {
        LocalGameFormattedRawInfo gameFormatInfo = null;
        try {
            ChatItemInfo chatItemInfo = MessageParser.wireParser.parseFrom(content, ChatItemInfo.class);
            gameFormatInfo = MessageParser.wireParser.parseFrom(chatItemInfo.content.toByteArray(), LocalGameFormattedRawInfo.class);
        }
        catch (IOException e) {
            e.printStackTrace();
            AppLog.logException(e);
            return gameFormatInfo;
        }
        return gameFormatInfo;
    }

    /**
     * Same two-layer decode with LocalGameImageRawInfo as the content type; gives null on a
     * decoding failure.
     */
    public static LocalGameImageRawInfo parseGameImageInfo(byte[] content) {
        LocalGameImageRawInfo imageRawInfo = null;
        try {
            ChatItemInfo chatItemInfo = MessageParser.wireParser.parseFrom(content, ChatItemInfo.class);
            imageRawInfo = MessageParser.wireParser.parseFrom(chatItemInfo.content.toByteArray(), LocalGameImageRawInfo.class);
        }
        catch (IOException e) {
            AppLog.error("Square Failed to parse Content LocalLocationRawInfo");
            e.printStackTrace();
        }
        return imageRawInfo;
    }

    /**
     * Builds an outgoing link message with metatag "url" and, when isMetaVideo is set, sub-metatag
     * "video". The LocalURLRawInfo carries caption, title, URL and thumbnail. A serviceId of -1
     * leaves ServiceId out, and any other value rebuilds the info with that id. The wrapper
     * ChatItemInfo is tagged "url", unlike the untagged wrapper of buildTextMessage.
     */
    public static BBDiscussionChatMsgInfo buildUrlMessage(Long discussionId, String mTitle, String mText, String mImageUrl, String mUrl, int serviceId, boolean isMetaVideo) {
        long messageId = MessageIdGenerator.getInstance().nextMessageId();
        BBDiscussionChatMsgInfo newMsg = new BBDiscussionChatMsgInfo();
        newMsg.setMsgid(messageId);
        newMsg.setState(0);
        newMsg.setCreatetime(TimeUtils.getCurrentMillis());
        newMsg.setTimestamp(TimeUtils.getCurrentSeconds());
        newMsg.setUserId(0);
        newMsg.setMetatag("url");
        if (isMetaVideo) {
            newMsg.setSubMetaTag("video");
        }
        newMsg.setDiscussionid(discussionId);
        LocalURLRawInfo urlInfo = new LocalURLRawInfo.Builder().Caption(mText).Title(mTitle).URL(mUrl).ThumbURL(mImageUrl).build();
        if (serviceId != -1) {
            urlInfo = new LocalURLRawInfo.Builder().Caption(mText).Title(mTitle).URL(mUrl).ThumbURL(mImageUrl).ServiceId(Integer.valueOf(serviceId)).build();
        }
        ChatItemInfo item = new ChatItemInfo.Builder().Tag("url").content(ByteString.of(urlInfo.toByteArray())).build();
        newMsg.setContent(item.toByteArray());
        return newMsg;
    }
}

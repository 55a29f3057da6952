/*
 * Converts chat messages between BBChatMsgInfo records and the byte payloads they carry, which are
 * mostly Wire-encoded protobuf messages and sometimes JSON text. Incoming server messages
 * (ChatInfo2) go through fromChatInfo, which adds the ".r" suffix to the metatag, applies the
 * serialized options and decodes the body through a handler map keyed by the bare metatag.
 * Outgoing messages come from the create* factories: each one stamps the current time, writes a
 * type-specific Local* message as content, and most of them set fromId 0 and state 0. The extract*
 * and parse* methods read those payloads back. On bad input they return null, "", false or a
 * default value and do not throw, so callers must check the result. The class keeps no state of
 * its own beyond one shared Wire parser and one static handler map.
 */
package com.veltenex.chat3;

import Auth.Buddy.Common.MultiFormatChatItem;
import Auth.Buddy.Common.MultiFormatChatList;
import Auth.Buddy.S2C.ChatInfo2;

import LocalApp.AuthCache.LocalChatUpdateMsgInfo;
import LocalApp.AuthCache.LocalContactRawInfo;
import LocalApp.AuthCache.LocalForumShareAttachment;
import LocalApp.AuthCache.LocalForumShareAttachmentRawImage;
import LocalApp.AuthCache.LocalForumShareAttachmentRawUrl;
import LocalApp.AuthCache.LocalForumShareInfo;
import LocalApp.AuthCache.LocalGameExtraInfo;
import LocalApp.AuthCache.LocalGameFormattedRawInfo;
import LocalApp.AuthCache.LocalGameImageRawInfo;
import LocalApp.AuthCache.LocalGameURLRawInfo;
import LocalApp.AuthCache.LocalLocationRawInfo;
import LocalApp.AuthCache.LocalMediaNetInfo;
import LocalApp.AuthCache.LocalMediaRawInfo;
import LocalApp.AuthCache.LocalMessageOptionsInfo;
import LocalApp.AuthCache.LocalStickerRawInfo;
import LocalApp.AuthCache.LocalURLRawInfo;
import LocalApp.AuthCache.LocalVoiceNoteRawInfo;
import LocalApp.AuthCache.LocalWebRawInfo;

import android.text.TextUtils;

import com.veltenex.app.BuildSwitches;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.model.GameExtraInfo;
import com.veltenex.chat.item.ForumItem;
import com.veltenex.chat.item.GameImageItem;
import com.veltenex.chat.item.GameShareItem;
import com.veltenex.chat3.handler.ContentHandler;
import com.veltenex.chat3.handler.ImageContentHandler;
import com.veltenex.media.GallerySessionManager;
import com.veltenex.util.AppLog;
import com.veltenex.util.HashUtil;
import com.veltenex.util.StringUtils;
import com.veltenex.util.TimeUtils;
import com.squareup.wire.ByteString;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless utility; every member is static, and each payload one factory writes is meant to be
 * read back by a matching extract or parse method here.
 */
public final class MessageCodec {

    /**
     * Every protobuf decode in this class uses this one Wire instance, including parsing the
     * options inside fromChatInfo.
     */
    private static Wire wire = new Wire();

    /**
     * Maps a bare metatag such as "img" (without the ".r" suffix) to the handler that decodes the
     * body. Only fromChatInfo consults it, and a metatag with no entry keeps its raw bytes.
     */
    private final static Map<String, ContentHandler> typeHandlers = new ContentHandlerMap();

    /**
     * Returns the concatenated text of every item whose Format is null, empty or "text". Items in
     * any other format are skipped. For example, items text "Hi ", image, text "there" yield "Hi
     * there". A parse failure yields "" (and the hex dump is logged only in debug builds), and so
     * does a list with no items.
     */
    public static String extractChatText(byte[] data) {
        MultiFormatChatList ch = null;
        try {
            ch = wire.parseFrom(data, MultiFormatChatList.class);
        } catch (IOException e) {
            if (BuildSwitches.debugMode)
                AppLog.error(HashUtil.toHex(data));
            e.printStackTrace();
            return "";
        }
        String text = "";
        List<MultiFormatChatItem> lst = ch.ChatItems;
        if (lst != null){
            for (MultiFormatChatItem item : lst){
                // buildTextPayload never sets Format, so messages it builds are caught by the
                // isEmpty branch, not by the "text" comparison.
                if (TextUtils.isEmpty(item.Format) || item.Format.equals("text")){
                    text += StringUtils.decodeByteString(item.Content);
                }
            }
        }
        return text;
    }

    /** The text of a text message's content, as shown in the recent chat list. */
    public static String decodeUnicodeText(byte[] data) {
        return extractChatText(data);
    }

    /** A call invitation carries its title as a text payload (see createVoiceInviteMsg). */
    public static String getCallInviteTitle(byte[] data) {
        return extractChatText(data);
    }

    /**
     * Reads the Message field of a Wire-encoded LocalChatUpdateMsgInfo (the content written by
     * createUpdateMsg). Returns null when the bytes do not parse.
     */
    public static String extractUpdateText(byte[] data) {
        LocalChatUpdateMsgInfo up = null;
        try {
            up = wire.parseFrom(data, LocalChatUpdateMsgInfo.class);
        } catch (IOException e) {
            if (BuildSwitches.debugMode)
                AppLog.error(HashUtil.toHex(data));
            e.printStackTrace();
            return null;
        }
        return StringUtils.decodeByteString(up.Message);
    }

    /**
     * Decodes the same LocalChatUpdateMsgInfo as extractUpdateText. On a parse failure it falls
     * back to the message type's DEFAULT_GENERATETIME, so callers cannot tell a failure from a
     * stored default.
     */
    public static int extractGenerateTime(byte[] data) {
        LocalChatUpdateMsgInfo up = null;
        try {
            up = wire.parseFrom(data, LocalChatUpdateMsgInfo.class);
        } catch (IOException e) {
            if (BuildSwitches.debugMode)
                AppLog.error(HashUtil.toHex(data));
            e.printStackTrace();
            return LocalChatUpdateMsgInfo.DEFAULT_GENERATETIME;
        }
        return up.GenerateTime;
    }

    /**
     * helper function to convert a byte array to string. Default it will try to convert it in UTF-8 encoding.
     * if it failed, then use the system default
     */
    public static String toUtf8String(byte[] data){
        String url;
        try {
            url = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            url = new String(data);
        }
        return url;
    }

    /**
     * Alias of toUtf8String with identical behaviour.
     */
    public static String bytesToString(byte[] data) {
        return toUtf8String(data);
    }

    /**
     * Reads back the URL written by createStickerMsg. A parse failure is logged and gives null,
     * the same result as a parsed message with no URL.
     */
    public static String extractStickerUrl(byte[] data) {
        LocalStickerRawInfo stickerRawInfo = null;
        try {
            stickerRawInfo = wire.parseFrom(data, LocalStickerRawInfo.class);
        } catch (IOException e) {
            AppLog.logException(e);
            e.printStackTrace();
        }
        return stickerRawInfo == null ? null : stickerRawInfo.stickerURL;
    }

    /**
     * Turns a server ChatInfo2 into a received BBChatMsgInfo. It defaults the missing fields,
     * applies the optional serialized options, then decodes the body with the handler for the bare
     * metatag. Options are parsed after the defaults, so they override them. For example, a
     * whisper message with WhisperDuration 30 ends with timer 30, not 15. A missing Timestamp is
     * replaced by the current time in seconds.
     */
    public static BBChatMsgInfo fromChatInfo(ChatInfo2 chatInfo) {
        BBChatMsgInfo chatinfo = new BBChatMsgInfo();

        // Timestamp
        int ts = chatInfo.Timestamp != null ? chatInfo.Timestamp : TimeUtils.getCurrentSeconds();

        // metatag
        String metatag;
        if (!TextUtils.isEmpty(chatInfo.MetaTag)) {
            metatag = chatInfo.MetaTag;
        } else {
            metatag = "text";
        }

        // The ".r" suffix marks the record as received. The handler lookup below uses the
        // unsuffixed metatag, so "img" finds the image handler while the record stores "img.r".
        chatinfo.setMetatag(metatag + ".r");
        chatinfo.setFromId(chatInfo.FromId);
        chatinfo.setMsgid(chatInfo.MsgId);
        // State 6 is the value used for messages built from server data; the local factories use 0
        // or 2.
        chatinfo.setState(6);

        // sub metatag
        String subMetatag = "";
        if (!TextUtils.isEmpty(chatInfo.SubMetaTag)) {
            subMetatag = chatInfo.SubMetaTag;
        }
        chatinfo.setSubMetaTag(subMetatag);
        chatinfo.setTimestamp(ts);

        // type
        int type = chatInfo.type == null ? ChatInfo2.DEFAULT_TYPE : chatInfo.type;
        // The type must be set before the isWhisperType check below, which reads it back from
        // chatinfo rather than from chatInfo.
        chatinfo.setType(type);

        // whisper timer
        if (chatinfo.isWhisperType()) {
            chatinfo.setWhisperTimer(15); // 微密消息阅后即焚15秒。
        }

        if (chatInfo.Options != null) {
            LocalMessageOptionsInfo options = null;
            try {
                // A failure here is only logged; the message is still built, with the defaults
                // above in place.
                options = wire.parseFrom(chatInfo.Options.toByteArray(), LocalMessageOptionsInfo.class);

                if (options.WhisperDuration != null) {
                    chatinfo.setWhisperTimer(options.WhisperDuration);
                }
                if (options.AnimationId != null) {
                    // A present AnimationId replaces the sub metatag copied from the server,
                    // stored as its decimal string.
                    chatinfo.setSubMetaTag(String.valueOf(options.AnimationId));
                }
                if (options.AppKey != null) {
                    chatinfo.setAppKey(options.AppKey);
                }
            } catch (IOException e1) {
                AppLog.logException(e1);
            }
        }

        // msg content
        ContentHandler msgChatHandler = typeHandlers.get(metatag);
        // Image bodies take a special path. For other metatags with a handler, the handler decodes
        // the raw bytes. With no handler, the raw Message bytes are stored unchanged.
        if (msgChatHandler != null) {
            if (metatag.equals("img")) {
                int type_direct = chatInfo.type != null ? chatInfo.type : ChatInfo2.DEFAULT_TYPE;
                // Type 1 marks a direct image. Only non-direct images get their paths extracted
                // and a gallery record saved under the key "chat." plus the sender id, for example
                // "chat.42".
                boolean isDirect = type_direct == 1;
                byte[] imgInput = chatInfo.Message.toByteArray();
                chatinfo.getMsgid();
                chatinfo.setContent(ImageContentHandler.decode(imgInput, isDirect));
                if (!isDirect) {
                    StringBuffer local = new StringBuffer();
                    StringBuffer thumb = new StringBuffer();

                    // extractMediaPaths appends into the two buffers, so they must start empty. If
                    // parsing fails, both stay empty and an empty-path record is still saved.
                    MessageCodec.extractMediaPaths(chatinfo.getContent(), thumb, local);

                    GallerySessionManager.getInstance().saveGalleryRecord("chat." + chatInfo.FromId,
                            thumb.toString(), local.toString(), chatinfo.getRecordId(), chatinfo.getSubMetaTag());
                }
            } else {
                chatinfo.setContent(msgChatHandler.decode(chatInfo.Message.toByteArray()));
            }
        } else {
            chatinfo.setContent(chatInfo.Message.toByteArray());
        }

        return chatinfo;
    }

    /**
     * Wraps the text as a one-item MultiFormatChatList and returns its encoded bytes. Format is
     * left unset, and the text is encoded with String.getBytes(), which uses the platform default
     * charset.
     */
    private static ByteString buildTextPayload(String text) {
        MultiFormatChatList.Builder builder = new MultiFormatChatList.Builder();
        MultiFormatChatItem.Builder item = new MultiFormatChatItem.Builder();

        item.Content(ByteString.of(text.getBytes()));

        List<MultiFormatChatItem> lst = new ArrayList<>();
        lst.add(item.build());
        builder.ChatItems(lst);
        MultiFormatChatList msg = builder.build();
        AppLog.debug("msg:%s", msg);
        return ByteString.of(msg.toByteArray());
    }

    /**
     * Builds an outgoing text message; extractChatText reads its content back. The caller supplies
     * the message id.
     */
    public static BBChatMsgInfo createTextMsg(Long msgid, String message) {
        int ts = TimeUtils.getCurrentSeconds();
        BBChatMsgInfo chatinfo = new BBChatMsgInfo();

        chatinfo.setMetatag("text");
        chatinfo.setFromId(0); // outgoing chat message之类的，设置为0。

        chatinfo.setContent(buildTextPayload(message).toByteArray());

        chatinfo.setMsgid(msgid);
        chatinfo.setState(0);
        chatinfo.setTimestamp(ts);

        return chatinfo;
    }

    /**
     * Builds an update notice whose id comes from MessageIdGenerator, not from the caller. A
     * userid of 0 gives the unsuffixed metatag and any other userid gives the ".r" form, so 0
     * stands for the local user here. Such notices get state 2 and sub metatag "invite_msg".
     */
    public static BBChatMsgInfo createUpdateMsg(LocalChatUpdateMsgInfo update, int userid) {
        Long id = MessageIdGenerator.getInstance().nextId();
        int ts = TimeUtils.getCurrentSeconds();
        BBChatMsgInfo chatinfo = new BBChatMsgInfo();

        chatinfo.setMetatag(userid == 0 ? "v1.text.u" : "v1.text.u.r");
        chatinfo.setFromId(userid);

        chatinfo.setContent(update.toByteArray());

        chatinfo.setMsgid(id);
        chatinfo.setState(2);
        chatinfo.setTimestamp(ts);
        chatinfo.setSubMetaTag("invite_msg");

        return chatinfo;
    }

    /**
     * Content is UTF-8-free JSON text of the form {"state":..,"duration":..}, encoded with the
     * platform charset. fromId is set only when recv is true; otherwise the record keeps whatever
     * BBChatMsgInfo starts with.
     */
    public static BBChatMsgInfo createVoiceCallMsg(int fromId, long duration, int state, boolean recv) {
        Long id = MessageIdGenerator.getInstance().nextId();
        int ts = TimeUtils.getCurrentSeconds();
        BBChatMsgInfo chatinfo = new BBChatMsgInfo();

        chatinfo.setMetatag(recv ? "vcall.r" : "vcall");
        if (recv)
            chatinfo.setFromId(fromId);

        JSONObject cont = new JSONObject();

        try {
            cont.put("state", state);
            cont.put("duration", duration);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Both keys are still written if put failed, since the error is only printed.
        // JSONObject.put with an int or a long does not in practice throw.
        chatinfo.setContent(cont.toString().getBytes());

        chatinfo.setMsgid(id);
        chatinfo.setState(2);
        chatinfo.setTimestamp(ts);

        return chatinfo;
    }

    /**
     * Fills in only the send side of an existing image record: the state is reset to 0, the
     * timestamp is set to now, and sendContent becomes a LocalMediaNetInfo holding the path and
     * the raw thumbnail bytes. Content, metatag and id are left untouched.
     */
    public static void fillMediaSendContent(byte[] thumbnailBinary, String path, BBChatMsgInfo info) {
        info.setState(0);
        info.setTimestamp(TimeUtils.getCurrentSeconds());
        LocalMediaNetInfo.Builder mediaNetInfoBuilder = new LocalMediaNetInfo.Builder();
        mediaNetInfoBuilder.Path(path);
        mediaNetInfoBuilder.Thumb(ByteString.of(thumbnailBinary));
        info.setSendContent(mediaNetInfoBuilder.build().toByteArray());
    }

    /**
     * Builds an outgoing image with two payloads. The content is a LocalMediaRawInfo holding the
     * file path and the thumbnail path, which extractMediaPaths reads back. The sendContent is a
     * LocalMediaNetInfo holding the path and the thumbnail bytes, which parseMediaNetInfo reads
     * back. thumbnailBinary must not be null, because ByteString.of reads it.
     */
    public static BBChatMsgInfo createImageMsg(Long msgid, byte[] thumbnailBinary, String path, String thumbPath,
            String subtag, String appkey) {
        BBChatMsgInfo chatinfo = new BBChatMsgInfo();

        chatinfo.setMetatag("img");
        chatinfo.setFromId(0);

        LocalMediaRawInfo.Builder mediaInfoBuilder = new LocalMediaRawInfo.Builder();
        mediaInfoBuilder.Path(path);
        mediaInfoBuilder.Thumb(thumbPath);

        chatinfo.setContent(mediaInfoBuilder.build().toByteArray());

        chatinfo.setMsgid(msgid);
        chatinfo.setState(0);
        chatinfo.setTimestamp(TimeUtils.getCurrentSeconds());

        LocalMediaNetInfo.Builder mediaNetInfoBuilder = new LocalMediaNetInfo.Builder();
        mediaNetInfoBuilder.Path(path);
        mediaNetInfoBuilder.Thumb(ByteString.of(thumbnailBinary));

        chatinfo.setSendContent(mediaNetInfoBuilder.build().toByteArray());

        chatinfo.setSubMetaTag(subtag);
        // An empty or null appkey leaves the record's app key unset rather than setting it to "".
        if (!TextUtils.isEmpty(appkey))
            chatinfo.setAppKey(appkey);

        return chatinfo;
    }

    /**
     * Builds the same two-payload image record as createImageMsg but with every field empty, so
     * extractMediaPaths on it appends empty strings. Because appkey is "", the app key is never
     * set.
     */
    public static BBChatMsgInfo createEmptyImageMsg(Long msgid) {
        BBChatMsgInfo chatinfo = new BBChatMsgInfo();
        chatinfo.setMsgid(msgid);

        byte [] thumbnailBinary = new byte[]{};
        String path = "";
        String thumbPath = "";
        String subtag = "";
        String appkey = "";


        chatinfo.setMetatag("img");
        chatinfo.setFromId(0);

        LocalMediaRawInfo.Builder mediaInfoBuilder = new LocalMediaRawInfo.Builder();
        mediaInfoBuilder.Path(path);
        mediaInfoBuilder.Thumb(thumbPath);

        chatinfo.setContent(mediaInfoBuilder.build().toByteArray());

        chatinfo.setMsgid(msgid);
        chatinfo.setState(0);
        chatinfo.setTimestamp(TimeUtils.getCurrentSeconds());

        LocalMediaNetInfo.Builder mediaNetInfoBuilder = new LocalMediaNetInfo.Builder();
        mediaNetInfoBuilder.Path(path);
        mediaNetInfoBuilder.Thumb(ByteString.of(thumbnailBinary));

        chatinfo.setSendContent(mediaNetInfoBuilder.build().toByteArray());

        chatinfo.setSubMetaTag(subtag);
        if (!TextUtils.isEmpty(appkey))
            chatinfo.setAppKey(appkey);

        return chatinfo;
    }

    // url-type sharing, optionally marked as video
    public static BBChatMsgInfo createUrlMsg(Long msgid, String title, String caption, String thumb_url, String url, int serviceId, boolean isVideo) {
        int ts = TimeUtils.getCurrentSeconds();
        BBChatMsgInfo chatinfo = new BBChatMsgInfo();

        chatinfo.setMetatag("url");
        if (isVideo) {
            chatinfo.setSubMetaTag("video");
        }
        chatinfo.setFromId(0);

        LocalURLRawInfo.Builder urlInfoBuilder = new LocalURLRawInfo.Builder();
        urlInfoBuilder.Caption(caption);
        urlInfoBuilder.Title(title);
        urlInfoBuilder.URL(url);
        urlInfoBuilder.ThumbURL(thumb_url);
        if (serviceId != -1) {
            urlInfoBuilder.ServiceId(serviceId);
        }

        chatinfo.setContent(urlInfoBuilder.build().toByteArray());

        chatinfo.setMsgid(msgid);
        chatinfo.setTimestamp(ts);
        chatinfo.setState(0);

        return chatinfo;
    }

    /**
     * Like createUrlMsg but with metatag "game.url" and a nested LocalGameExtraInfo built from
     * gameExtra, which therefore must not be null. parseGameUrlInfo reads the content back, and
     * serviceId -1 again leaves the field out.
     */
    public static BBChatMsgInfo createGameUrlMsg(Long msgid, String title, String caption, String thumb_url, String url, int serviceId, GameExtraInfo gameExtra) {
        int ts = TimeUtils.getCurrentSeconds();
        BBChatMsgInfo chatinfo = new BBChatMsgInfo();

        chatinfo.setMetatag("game.url");
        chatinfo.setFromId(0);

        LocalGameExtraInfo.Builder gameExtraBuilder = new LocalGameExtraInfo.Builder();
        gameExtraBuilder.GameId(gameExtra.getGameId());
        gameExtraBuilder.OpenId(gameExtra.getOpenId());
        gameExtraBuilder.MediaTagName(gameExtra.getMediaTagName());
        gameExtraBuilder.MessageExt(gameExtra.getMessageExt());

        LocalGameURLRawInfo.Builder urlInfoBuilder = new LocalGameURLRawInfo.Builder();
        urlInfoBuilder.Caption(caption);
        urlInfoBuilder.Title(title);
        urlInfoBuilder.URL(url);
        urlInfoBuilder.ThumbURL(thumb_url);
        urlInfoBuilder.GameExtra(gameExtraBuilder.build());
        if (serviceId != -1) {
            urlInfoBuilder.ServiceId(serviceId);
        }

        chatinfo.setContent(urlInfoBuilder.build().toByteArray());

        chatinfo.setMsgid(msgid);
        chatinfo.setTimestamp(ts);
        chatinfo.setState(0);

        return chatinfo;
    }

    /**
     * Chooses the payload by share type. Type 2 becomes a forum share with a single "url"
     * attachment, type 4 becomes an image attachment with metaInfo "gif", and every other value
     * becomes an image attachment with metaInfo "image". For example, share type 3 is sent as a
     * plain image share.
     */
    public static BBChatMsgInfo createForumShareMsg(Long msgid, ForumItem data) {
        BBChatMsgInfo msg = null;
        if (data.getShareType() == 2) {
            String title = data.getTitle();
            String content = data.getContent();
            int barid = data.getBarId();
            long threadid = data.getThreadId();
            long postid = data.getPostId();
            String thumb_url = data.getThumbUrl();
            String url = data.getUrl();
            String cover_id = data.getCoverId();
            String country_code = data.getCountryCode();
            int ts = TimeUtils.getCurrentSeconds();
            msg = new BBChatMsgInfo();

            msg.setMetatag("forum.share");
            msg.setFromId(0);

            LocalForumShareInfo.Builder forumInfoBuilder = new LocalForumShareInfo.Builder();
            forumInfoBuilder.barid(barid);
            forumInfoBuilder.threadid(threadid);
            forumInfoBuilder.postid(postid);
            forumInfoBuilder.title(title);
            forumInfoBuilder.content(content);
            forumInfoBuilder.barCoverImgID(cover_id);
            forumInfoBuilder.countryCode(country_code);

            LocalForumShareAttachmentRawUrl.Builder forumAttRawUrlBuilder = new LocalForumShareAttachmentRawUrl.Builder();
            forumAttRawUrlBuilder.thumbUrl(thumb_url);
            forumAttRawUrlBuilder.url(url);

            LocalForumShareAttachment.Builder forumAttRawInfoBuilder = new LocalForumShareAttachment.Builder();
            forumAttRawInfoBuilder.tag("url");
            // The attachment's info is itself an encoded LocalForumShareAttachmentRawUrl, so
            // readers decode the share in two steps: parseForumShareInfo, then parseForumShareUrl
            // on the info bytes.
            forumAttRawInfoBuilder.info(ByteString.of(forumAttRawUrlBuilder.build().toByteArray()));

            List<LocalForumShareAttachment> lst = new ArrayList<LocalForumShareAttachment>();

            lst.add(forumAttRawInfoBuilder.build());
            forumInfoBuilder.attachment(lst);

            msg.setContent(forumInfoBuilder.build().toByteArray());

            msg.setMsgid(msgid);
            msg.setTimestamp(ts);
            msg.setState(0);
        } else if (data.getShareType() == 4)// share gif to chat
        {
            msg = createForumImageMsg(msgid, data.getTitle(), data.getContent(), data.getBarId(), data.getThreadId(),
                    data.getPostId(), data.getImageId(), data.getCoverId(), data.getCountryCode(), "gif");
        } else {
            msg = createForumImageMsg(msgid, data.getTitle(), data.getContent(), data.getBarId(), data.getThreadId(),
                    data.getPostId(), data.getImageId(), data.getCoverId(), data.getCountryCode(), "image");
        }
        return msg;
    }

    /**
     * Builds a forum share whose single attachment is tagged "image" and wraps a
     * LocalForumShareAttachmentRawImage holding only the filename (the item's image id). The
     * format string goes into metaInfo so readers can tell "gif" from "image".
     * parseForumShareImage decodes the info bytes.
     */
    private static BBChatMsgInfo createForumImageMsg(Long msgid, String title, String content, int barid, long threadid,
            long postid, String filename, String cover_id, String country_code, String format) {
        int ts = TimeUtils.getCurrentSeconds();
        BBChatMsgInfo chatinfo = new BBChatMsgInfo();
        chatinfo.setMetatag("forum.share");
        chatinfo.setFromId(0);

        LocalForumShareInfo.Builder forumInfoBuilder = new LocalForumShareInfo.Builder();
        forumInfoBuilder.barid(barid);
        forumInfoBuilder.threadid(threadid);
        forumInfoBuilder.postid(postid);
        forumInfoBuilder.title(title);
        forumInfoBuilder.content(content);
        forumInfoBuilder.barCoverImgID(cover_id);
        forumInfoBuilder.countryCode(country_code);

        LocalForumShareAttachmentRawImage.Builder forumAttRawUrlBuilder = new LocalForumShareAttachmentRawImage.Builder();
        forumAttRawUrlBuilder.filename(filename);

        LocalForumShareAttachment.Builder forumAttRawInfoBuilder = new LocalForumShareAttachment.Builder();
        forumAttRawInfoBuilder.tag("image");
        forumAttRawInfoBuilder.metaInfo(format);
        forumAttRawInfoBuilder.info(ByteString.of(forumAttRawUrlBuilder.build().toByteArray()));

        List<LocalForumShareAttachment> lst = new ArrayList<LocalForumShareAttachment>();

        lst.add(forumAttRawInfoBuilder.build());
        forumInfoBuilder.attachment(lst);

        chatinfo.setContent(forumInfoBuilder.build().toByteArray());
        chatinfo.setMsgid(msgid);
        chatinfo.setTimestamp(ts);
        chatinfo.setState(0);
        return chatinfo;
    }

    /**
     * Appends the Path to local and the Thumb to thumb from a LocalMediaRawInfo payload, as
     * written by createImageMsg. Both buffers are appended to, not cleared. A null field appends
     * the text "null", as StringBuffer.append does. Returns false only when parsing throws.
     */
    public static boolean extractMediaPaths(byte[] input, StringBuffer local, StringBuffer thumb) {
        LocalMediaRawInfo raw = null;

        try {
            raw = wire.parseFrom(input, LocalMediaRawInfo.class);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        if (raw != null) {
            local.append(raw.Path);
        }
        if (raw != null) {
            thumb.append(raw.Thumb);
        }

        return true;
    }

    /**
     * Decodes content written by createGameUrlMsg; the nested GameExtra comes back with it.
     * Returns null on failure.
     */
    public static LocalGameURLRawInfo parseGameUrlInfo(byte[] data) {
        LocalGameURLRawInfo result = null;
        try {
            result = wire.parseFrom(data, LocalGameURLRawInfo.class);
        } catch (IOException e) {
            AppLog.error("Square" + " " + "Failed to parse Content" + " " + "LocalRawInfo");
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 从web类型消息中提取js的消息体
     */
    public static boolean extractWebImages(byte[] input, StringBuffer images, StringBuffer thumbs) {
        String content = MessageCodec.toUtf8String(input);
        if (TextUtils.isEmpty(content)) {
            return false;
        }

        JSONObject msg;
        try {
            msg = new JSONObject(content);
            if (msg.has("thumbnail")) {
                thumbs.append(msg.getString("thumbnail"));
            }
            if (msg.has("img")) {
                images.append(msg.getString("img"));
            }
        } catch (JSONException e) {
            AppLog.error(Arrays.toString(e.getStackTrace()));
            return false;
        }
        return true;
    }

    /**
     * extract the voice note name and length from a voice note message
     *
     * @return name of the voice note
     */
    public static String extractVoiceFile(byte[] input, StringBuffer voiceids, StringBuffer voicelengths) {
        String result;
        try {
            LocalVoiceNoteRawInfo raw = wire.parseFrom(input, LocalVoiceNoteRawInfo.class);
            int length = raw.VoiceLength;
            AppLog.debug("Voice Length:%d id:%s", length, raw.Name);
            voiceids.append(raw.Name);
            voicelengths.append(String.format(Locale.US, "%d", length));

            result = raw.Name;
        } catch (IOException e) {
            AppLog.logException(e);
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    // ----------- Copy the Messages ----------------
    public static BBChatMsgInfo createVoiceCopyMsg(Long msgid, BBChatMsgInfo src) {
        BBChatMsgInfo chatinfo = new BBChatMsgInfo();
        chatinfo.setMsgid(msgid);
        chatinfo.setMetatag("vn");
        chatinfo.setFromId(0);

        chatinfo.setContent(src.getContent());
        chatinfo.setState(0);
        chatinfo.setTimestamp(TimeUtils.getCurrentSeconds());

        return chatinfo;
    }

    /**
     * Same payload as createTextMsg under metatag "vcinvite", so getCallInviteTitle and
     * extractChatText both read the title back.
     */
    public static BBChatMsgInfo createVoiceInviteMsg(Long msgid, String message) {
        int ts = TimeUtils.getCurrentSeconds();
        BBChatMsgInfo chatinfo = new BBChatMsgInfo();

        chatinfo.setMetatag("vcinvite");
        chatinfo.setFromId(0); // outgoing chat message之类的，设置为0。

        chatinfo.setContent(buildTextPayload(message).toByteArray());

        chatinfo.setMsgid(msgid);
        chatinfo.setState(0);
        chatinfo.setTimestamp(ts);

        return chatinfo;
    }

    /**
     * Content is a LocalVoiceNoteRawInfo holding the note's name and its length; extractVoiceFile
     * and parseVoiceName read it back.
     */
    public static BBChatMsgInfo createVoiceNoteMsg(Long msgid, String vn, int vn_len) {
        int ts = TimeUtils.getCurrentSeconds();
        BBChatMsgInfo chatinfo = new BBChatMsgInfo();

        chatinfo.setMetatag("vn");
        chatinfo.setFromId(0);

        LocalVoiceNoteRawInfo.Builder vn_builder = new LocalVoiceNoteRawInfo.Builder();
        vn_builder.Name(vn);
        vn_builder.VoiceLength(vn_len);

        chatinfo.setContent(vn_builder.build().toByteArray());

        chatinfo.setMsgid(msgid);
        chatinfo.setState(0);
        chatinfo.setTimestamp(ts);

        return chatinfo;
    }

    public static BBChatMsgInfo createLocationMsg(Long msgid, String title, float latitude, float longitude) {
        int ts = TimeUtils.getCurrentSeconds();
        BBChatMsgInfo chatinfo = new BBChatMsgInfo();

        chatinfo.setMetatag("loc");
        chatinfo.setFromId(0); // outgoing chat message之类的，设置为0。

        LocalLocationRawInfo.Builder loc_builder = new LocalLocationRawInfo.Builder();
        // A null title is left out of the encoded location rather than passed to the builder;
        // latitude and longitude are always set.
        if (title != null) {
            loc_builder.Title(title);
        }
        loc_builder.Latitude(latitude);
        loc_builder.Longitude(longitude);

        chatinfo.setContent(loc_builder.build().toByteArray());

        chatinfo.setMsgid(msgid);
        chatinfo.setState(0);
        chatinfo.setTimestamp(ts);

        return chatinfo;
    }

    /**
     * The only content is the sticker URL, which extractStickerUrl reads back.
     */
    public static BBChatMsgInfo createStickerMsg(Long msgId, String url) {
        int ts = TimeUtils.getCurrentSeconds();
        BBChatMsgInfo chatinfo = new BBChatMsgInfo();

        chatinfo.setMetatag("sticker");
        chatinfo.setFromId(0);

        LocalStickerRawInfo.Builder cardInfoBuilder = new LocalStickerRawInfo.Builder();
        cardInfoBuilder.stickerURL(url);

        chatinfo.setContent(cardInfoBuilder.build().toByteArray());

        chatinfo.setMsgid(msgId);
        chatinfo.setState(0);
        chatinfo.setTimestamp(ts);

        return chatinfo;
    }

    /**
     * The contact card carries just the shared user's id; parseContactInfo decodes it.
     */
    public static BBChatMsgInfo createContactMsg(Long msgId, int userId) {
        int ts = TimeUtils.getCurrentSeconds();
        BBChatMsgInfo chatinfo = new BBChatMsgInfo();

        chatinfo.setMetatag("vcard");
        chatinfo.setFromId(0);

        LocalContactRawInfo.Builder cardInfoBuilder = new LocalContactRawInfo.Builder();
        cardInfoBuilder.userid(userId);

        chatinfo.setContent(cardInfoBuilder.build().toByteArray());

        chatinfo.setMsgid(msgId);
        chatinfo.setTimestamp(ts);
        chatinfo.setState(0);

        return chatinfo;
    }

    /**
     * Copies every field of the share item into a LocalGameFormattedRawInfo;
     * parseGameFormattedInfo reads it back.
     */
    public static BBChatMsgInfo createGameFormattedMsg(Long msgId, GameShareItem gameShareItem) {
        int ts = TimeUtils.getCurrentSeconds();
        BBChatMsgInfo chatinfo = new BBChatMsgInfo();

        chatinfo.setMetatag("game.formatted");
        chatinfo.setFromId(0);

        LocalGameFormattedRawInfo.Builder infoBuilder = new LocalGameFormattedRawInfo.Builder();
        infoBuilder.GameId(gameShareItem.getGameId());
        infoBuilder.Url(gameShareItem.getUrl());
        infoBuilder.Title(gameShareItem.getTitle());
        infoBuilder.Detail(gameShareItem.getDetail());
        infoBuilder.ThumbUrl(gameShareItem.getThumbUrl());
        infoBuilder.OpenId(gameShareItem.getOpenId());
        infoBuilder.MediaTagName(gameShareItem.getMediaTagName());
        infoBuilder.MessageExt(gameShareItem.getMessageExt());

        chatinfo.setContent(infoBuilder.build().toByteArray());

        chatinfo.setMsgid(msgId);
        chatinfo.setTimestamp(ts);
        chatinfo.setState(0);

        return chatinfo;
    }

    /**
     * Same pattern as createGameFormattedMsg but with separate thumbnail and full image URLs;
     * parseGameImageInfo decodes it.
     */
    public static BBChatMsgInfo createGameImageMsg(Long msgId, GameImageItem gameImageItem) {
        int ts = TimeUtils.getCurrentSeconds();
        BBChatMsgInfo chatinfo = new BBChatMsgInfo();

        chatinfo.setMetatag("game.image");
        chatinfo.setFromId(0);

        LocalGameImageRawInfo.Builder infoBuilder = new LocalGameImageRawInfo.Builder();
        infoBuilder.GameId(gameImageItem.getGameId());
        infoBuilder.ThumbUrl(gameImageItem.getThumbUrl());
        infoBuilder.ImageUrl(gameImageItem.getImageUrl());
        infoBuilder.OpenId(gameImageItem.getOpenId());
        infoBuilder.MediaTagName(gameImageItem.getMediaTagName());
        infoBuilder.MessageExt(gameImageItem.getMessageExt());

        chatinfo.setContent(infoBuilder.build().toByteArray());

        chatinfo.setMsgid(msgId);
        chatinfo.setTimestamp(ts);
        chatinfo.setState(0);

        return chatinfo;
    }

    /**
     * Converts a JSON card description into an encoded LocalWebRawInfo. All seven keys (data,
     * allowForwarding, big, tag, title, img, text) are required, because getString and getBoolean
     * throw when a key is missing. In that case, or for malformed JSON, the method returns null
     * instead of a record. The booleans are stored as 1 or 0, and "img" becomes the thumbnail URL.
     */
    public static BBChatMsgInfo createWebMsg(Long msgId, String content) {
        int ts = TimeUtils.getCurrentSeconds();
        BBChatMsgInfo chatinfo = new BBChatMsgInfo();

        chatinfo.setMetatag("web");
        chatinfo.setFromId(0);

        try {
            JSONObject msg = new JSONObject(content);
            LocalWebRawInfo.Builder cardInfoBuilder = new LocalWebRawInfo.Builder();
            cardInfoBuilder.Data(msg.getString("data"));
            cardInfoBuilder.Forwarding(msg.getBoolean("allowForwarding") ? 1 : 0);
            cardInfoBuilder.Layout(msg.getBoolean("big") ? 1 : 0);
            cardInfoBuilder.Tag(msg.getString("tag"));
            cardInfoBuilder.Title(msg.getString("title"));
            cardInfoBuilder.ThumbURL(msg.getString("img"));
            cardInfoBuilder.Text(msg.getString("text"));

            chatinfo.setContent(cardInfoBuilder.build().toByteArray());
        } catch (JSONException e) {
            AppLog.error("Error Parsing Information %s", e);
            return null;
        }
        chatinfo.setMsgid(msgId);
        chatinfo.setTimestamp(ts);
        chatinfo.setState(0);

        return chatinfo;
    }
    
    /**
     * A marker message with no content, whose id is drawn from MessageIdGenerator instead of being
     * passed in.
     */
    public static BBChatMsgInfo createScreenshotMsg() {
        Long msgid = MessageIdGenerator.getInstance().nextId();
        int ts = TimeUtils.getCurrentSeconds();
        BBChatMsgInfo chatinfo = new BBChatMsgInfo();

        chatinfo.setMetatag("screenshot");
        chatinfo.setFromId(0);

        chatinfo.setMsgid(msgid);
        chatinfo.setState(0);
        chatinfo.setTimestamp(ts);
        
        return chatinfo;
        
    }

    // ----------- Parse the Messages ----------------
    public static LocalWebRawInfo parseWebInfo(byte[] data) {
        // Decodes content written by createWebMsg; null when parsing fails.
        LocalWebRawInfo result = null;
        try {
            result = wire.parseFrom(data, LocalWebRawInfo.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
    
    public static LocalContactRawInfo parseContactInfo(byte[] data) {
        LocalContactRawInfo result = null;
        try {
            result = wire.parseFrom(data, LocalContactRawInfo.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * Returns null on failure, so a missing title and a failed parse are told apart by the null
     * check on the result itself.
     */
    public static LocalLocationRawInfo parseLocationInfo(byte[] data) {
        LocalLocationRawInfo result = null;
        try {
            result = wire.parseFrom(data, LocalLocationRawInfo.class);
        } catch (IOException e) {
            AppLog.error("Square" + " " + "Failed to parse Content" + " " + "LocalLocationRawInfo");
            e.printStackTrace();
        }
        return result;
    }
    
    public static LocalGameFormattedRawInfo parseGameFormattedInfo(byte[] data) {
        LocalGameFormattedRawInfo result = null;
        try {
            result = wire.parseFrom(data, LocalGameFormattedRawInfo.class);
        } catch (IOException e) {
            AppLog.error("Square" + " " + "Failed to parse Content" + " " + "LocalLocationRawInfo");
            e.printStackTrace();
        }
        return result;
    }

    public static LocalGameImageRawInfo parseGameImageInfo(byte[] data) {
        LocalGameImageRawInfo result = null;
        try {
            result = wire.parseFrom(data, LocalGameImageRawInfo.class);
        } catch (IOException e) {
            AppLog.error("Square" + " " + "Failed to parse Content" + " " + "LocalLocationRawInfo");
            e.printStackTrace();
        }
        return result;
    }

    
    public static LocalURLRawInfo parseUrlInfo(byte[] data) {
        LocalURLRawInfo result = null;
        try {
            result = wire.parseFrom(data, LocalURLRawInfo.class);
        } catch (IOException e) {
            AppLog.error("Square" + " " + "Failed to parse Content" + " " + "Sharing LocalURLRawInfo");
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * Reads the sendContent side of an image record (path and thumbnail bytes), as written by
     * createImageMsg or fillMediaSendContent, not its content.
     */
    public static LocalMediaNetInfo parseMediaNetInfo(byte[] data) {
        LocalMediaNetInfo result = null;
        try {
            result = wire.parseFrom(data, LocalMediaNetInfo.class);
        } catch (IOException e) {
            AppLog.error("Square" + " " + "Failed to parse Content" + " " + "LocalMediaNetInfo");
            e.printStackTrace();
        }
        return result;
    } 
    
    /**
     * Decodes the outer forum share; each attachment's info bytes still need parseForumShareUrl or
     * parseForumShareImage, chosen by the attachment tag ("url" or "image").
     */
    public static LocalForumShareInfo parseForumShareInfo(byte[] data) {
        LocalForumShareInfo result = null;
        try {
            result = wire.parseFrom(data, LocalForumShareInfo.class);
        } catch (IOException e) {
            AppLog.error("Square" + " " + "failed to parse" + " " + "LocalForumShareInfo");
        }
        return result;
    } 
    
    /**
     * Catches any Exception, not just IOException, so every decoding error here ends as null with
     * no stack trace.
     */
    public static LocalForumShareAttachmentRawUrl parseForumShareUrl(byte[] data) {
        LocalForumShareAttachmentRawUrl result = null;
        try {
            result = wire.parseFrom(data, LocalForumShareAttachmentRawUrl.class);
        } catch (Exception e) {
            AppLog.error("Square" + " " + "failed to parse" + " " + "LocalForumShareAttachmentRawUrl");
        }
        return result;
    } 
    
    public static LocalForumShareAttachmentRawImage parseForumShareImage(byte[] data) {
        LocalForumShareAttachmentRawImage result = null;
        try {
            result = wire.parseFrom(data, LocalForumShareAttachmentRawImage.class);
        } catch (Exception e) {
            AppLog.error("Square" + " " + "failed to parse" + " " + "LocalForumShareAttachmentRawImage");
        }
        return result;
    } 
    
    /**
     * Returns only the name from a voice note payload; use extractVoiceFile when the length is
     * also needed.
     */
    public static String parseVoiceName(byte[] data) {
        String result = null;
        try {
            LocalVoiceNoteRawInfo info = wire.parseFrom(data, LocalVoiceNoteRawInfo.class);
            result = info.Name;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}

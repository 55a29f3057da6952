/*
 * Chat item for a shared forum thread or post. Its fields come from parsing a buddy or group
 * message's share info in applyInfo, from the createUrlShare and createImageShare factories, or
 * from a JSON transfer string. shareType is set to 1 for a still image, 4 for a gif and 2 for a
 * URL attachment; otherwise it keeps 3. Content is cut to 100 characters on every path. Forwarding
 * goes through the clipboard helper under tag 12, and posting to buzz fires an event carrying this
 * item.
 */
package com.veltenex.chat.item;

import LocalApp.AuthCache.LocalForumShareAttachment;
import LocalApp.AuthCache.LocalForumShareAttachmentRawImage;
import LocalApp.AuthCache.LocalForumShareAttachmentRawUrl;
import LocalApp.AuthCache.LocalForumShareInfo;

import android.text.TextUtils;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.chat3.MessageIdGenerator;
import com.veltenex.config.BBITransferable;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.media.ClipboardHelper;
import com.veltenex.util.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

public final class ForumItem extends ChatItem implements BBITransferable {

    private String title;
    private String content;
    private String thumbUrl;
    /**
     * Never filled from a parsed message; only setComment and fromTransferString set it.
     */
    private String comment;
    private String imageId;
    private String countryCode;
    private String url;
    private String coverId;
    private int barId;
    /**
     * Kept as 3 when the parsed share info has no attachment or its first attachment's tag is
     * neither "image" nor "url".
     */
    private int shareType = 3;
    private long threadId;
    private long postId;


    public ForumItem() {
    }

    public ForumItem(BBChatMsgInfo msg) {
        super(0, msg);
        applyInfo(MessageCodec.parseForumShareInfo(msg.getContent()));
    }

    public ForumItem(ChatMessage msg) {
        super(1, msg);
        applyInfo(msg.getContentParser().parseForumSharingInfo(msg.getContent()));
    }

    /**
     * A null info leaves every field at its default. Only the first attachment is examined.
     */
    private void applyInfo(LocalForumShareInfo info) {
        if (info != null) {
            barId = info.barid;
            threadId = info.threadid;
            postId = info.postid;

            title = info.title;
            setContent(info.content);
            countryCode = info.countryCode;

            coverId = info.barCoverImgID;


            if (info.attachment != null && info.attachment.size() > 0) {

                LocalForumShareAttachment shareAttachment = info.attachment.get(0);
                if (shareAttachment.tag.equals("image")) {
                    // The attachment's bytes decode to a raw image whose filename becomes imageId;
                    // if decoding yields null, imageId stays unset but shareType is still chosen
                    // below.
                    LocalForumShareAttachmentRawImage raw = MessageCodec.parseForumShareImage(shareAttachment.info.toByteArray());

                    if (raw != null) {
                        this.imageId = raw.filename;

                    }

                    // A meta info of "gif" gives type 4; anything else gives 1.
                    if (shareAttachment.metaInfo.equals("gif")) {
                        shareType = 4;
                    } else {
                        shareType = 1;
                    }

                } else if (shareAttachment.tag.equals("url")) {

                    // URL attachments supply both url and thumbUrl, and set type 2 even if the
                    // payload decodes to null.
                    LocalForumShareAttachmentRawUrl raw = MessageCodec.parseForumShareUrl(shareAttachment.info.toByteArray());
                    if (raw != null) {
                        this.url = raw.url;
                        this.thumbUrl = raw.thumbUrl;
                    }

                    shareType = 2;
                }
            }
        }
    }

    /**
     * imageId is not set here, so getImageType gives URL_IMAGE when thumbUrl is non-empty and
     * BAR_ID_IMAGE otherwise.
     */
    public static ForumItem createUrlShare(String title, String content, String thumbUrl, String url,
                                           int barId, long threadId, long postId, String countryCode, String coverId) {

        ForumItem item = new ForumItem();
        item.title = title;
        item.setContent(content);
        item.thumbUrl = thumbUrl;
        item.url = url;
        item.barId = barId;
        item.threadId = threadId;
        item.postId = postId;
        item.countryCode = countryCode;
        item.shareType = 2;

        item.coverId = coverId;
        return item;
    }

    /**
     * The gif flag chooses type 4 over 1; thumbUrl stays null, so getImageType relies on imageId.
     */
    public static ForumItem createImageShare(boolean isGif, String title, String content, String imageId,
                                             int barId, long threadId, long postId, String countryCode, String coverId) {
        ForumItem item = new ForumItem();
        if (isGif) {
            item.shareType = 4;
        } else {
            item.shareType = 1;

        }

        item.title = title;
        item.setContent(content);
        item.imageId = imageId;
        item.barId = barId;
        item.threadId = threadId;
        item.postId = postId;
        item.countryCode = countryCode;

        item.coverId = coverId;
        return item;
    }

    /**
     * Keeps the first 100 chars; for example, a 150-char text is stored as 100 chars, while null
     * and short text are stored unchanged.
     */
    private void setContent(String content) {
        if (content != null && content.length() > 100) {
            this.content = content.substring(0, 100);
        } else {
            this.content = content;
        }

    }

    /**
     * thumbUrl wins over imageId: with both set the result is URL_IMAGE, and only when both are
     * empty does it fall back to BAR_ID_IMAGE.
     */
    public final ForumImageType getImageType() {
        if (!TextUtils.isEmpty(thumbUrl)) {
            return ForumImageType.URL_IMAGE;
        } else if (!TextUtils.isEmpty(imageId)) {
            return ForumImageType.IMAGE_ID_IMAGE;
        } else {
            return ForumImageType.BAR_ID_IMAGE;
        }
    }

    public final int getShareType() {
        return shareType;
    }


    @Override
    public final BBChatMsgInfo generateBuddyTypeItem() {
        return MessageCodec.createForumShareMsg(MessageIdGenerator.getInstance().generateId(), this);
    }


    /**
     * Android's JSONObject.put drops a key whose value is null, and optString later returns "" for
     * the missing key, so null string fields come back as "".
     */
    @Override
    public final String toTransferString() {
        JSONObject node = new JSONObject();

        try {

            node.put("title", this.title);
            node.put("content", this.content);
            node.put("thumb", this.thumbUrl);
            node.put("user_comment", this.comment);
            node.put("image_id", this.imageId);
            node.put("country_code", this.countryCode);
            node.put("url", this.url);
            node.put("bar_id", this.barId);
            node.put("thread_id", this.threadId);
            node.put("post_id", this.postId);
            node.put("share_type", this.shareType);
            node.put("cover_id", this.coverId);

        } catch (JSONException e) {
            AppLog.logException(e);
        }

        return node.toString();
    }

    /**
     * Missing keys default to "" for strings and 0 for numbers, shareType included.
     */
    @Override
    public final void fromTransferString(String packedInfo) {

        if (packedInfo == null) {
            return;
        }

        try {
            // Malformed text throws here, before any field is assigned, so the item stays
            // unchanged apart from the logged exception.
            JSONObject node = new JSONObject(packedInfo);
            this.title = node.optString("title");
            this.setContent(node.optString("content"));
            this.thumbUrl = node.optString("thumb");
            this.comment = node.optString("user_comment");
            this.imageId = node.optString("image_id");
            this.countryCode = node.optString("country_code");
            this.url = node.optString("url");
            this.barId = node.optInt("bar_id");
            this.threadId = node.optLong("thread_id");
            this.postId = node.optLong("post_id");
            this.shareType = node.optInt("share_type");
            this.coverId = node.optString("cover_id");

        } catch (JSONException e) {
            AppLog.logException(e);
        }
    }

    /**
     * The item itself goes onto the clipboard, and then the forward event fires with no payload.
     */
    @Override
    public final void forwardItem() {
        ClipboardHelper.getInstance().setCopiedTransferable(this);
        ChatEvents.getInstance().getForwardCommandRepeat().fire(null);
    }

    /**
     * Unlike the game and link items, this posts the item itself rather than a copy.
     */
    @Override
    public final void postItemToBuzz() {
        ChatEvents.getInstance().getPostForumToBuzz().fire(this);
    }


    @Override
    public final int getTag() {
        return 12;
    }


    public final String getTitle() {
        return title;
    }

    public final String getContent() {
        return content;
    }

    public final String getThumbUrl() {
        return thumbUrl;
    }

    public final String getUrl() {
        return url;
    }

    public final String getImageId() {
        return imageId;
    }


    public final void setComment(String comment) {
        this.comment = comment;
    }

    public final int getBarId() {
        return barId;
    }

    public final long getThreadId() {
        return threadId;
    }

    public final long getPostId() {
        return postId;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    public final String getCoverId() {
        return coverId;
    }
}

/*
 * Chat item for a shared web link, holding a title, caption, thumbnail URL, URL, optional service
 * id, extra info and a video flag. It is filled from a parsed buddy or group message, where video
 * is true only for a "video" sub meta tag, or from constructors and transfer strings.
 * toTransferString writes five, six or seven semicolon-separated fields depending on serviceId and
 * extraInfo. fromTransferString tells these layouts apart by field count and by whether a field
 * reads "true" or "false". Forwarding and posting pass a rebuilt copy, and copyItem puts only the
 * URL text on the clipboard.
 */
package com.veltenex.chat.item;

import LocalApp.AuthCache.LocalURLRawInfo;

import android.text.TextUtils;

import com.zalsabex.StringResources;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.chat3.MessageIdGenerator;
import com.veltenex.config.BBITransferable;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.media.ClipboardHelper;

/**
 * Webpage Link chat
 */
public final class LinkItem extends ChatItem implements BBITransferable {

    private String title = "";
    private String caption = "";
    private String thumbUrl = "";
    private String url = "";
    /**
     * -1 means no service id, and the transfer string then leaves that field out.
     */
    private int serviceId = -1;
    /**
     * Never filled from a parsed message; only setExtraInfo and fromTransferString set it.
     */
    private String extraInfo = "";
    private boolean video = false;

    public LinkItem() {
    }

    public LinkItem(BBChatMsgInfo chat) {
        super(0, chat);
        LocalURLRawInfo info = MessageCodec.parseUrlInfo(chat.getContent());
        this.caption = info.Caption;
        this.thumbUrl = info.ThumbURL;
        this.title = info.Title;
        this.url = info.URL;

        // A null service id in the parsed info leaves the -1 default in place.
        if (info.ServiceId != null) {
            this.serviceId = info.ServiceId;
        }

        video = false;
        // Only the exact sub meta tag "video" marks the link as a video; a missing tag means
        // false.
        if (chat.getSubMetaTag() != null && chat.getSubMetaTag().equals("video")) {
            video = true;
        }
    }

    public LinkItem(ChatMessage chat) {
        super(1, chat);
        LocalURLRawInfo info = chat.getContentParser().parseContentSharingInfo(chat.getContent());
        this.caption = info.Caption;
        this.thumbUrl = info.ThumbURL;
        this.title = info.Title;
        this.url = info.URL;

        if (info.ServiceId != null) {
            this.serviceId = info.ServiceId;
        }

        video = false;
        if (chat.getSubMetaTag() != null && chat.getSubMetaTag().equals("video")) {
            video = true;
        }
    }

    /**
     * These constructors wrap no message, so mChatType stays -99; serviceId stays -1 and video
     * false unless passed in.
     */
    public LinkItem(String title, String thumb, String caption, String url) {
        this.thumbUrl = thumb;
        this.title = title;
        this.caption = caption;
        this.url = url;
    }

    public LinkItem(String title, String thumb, String caption, String url, int serviceId) {
        this.thumbUrl = thumb;
        this.title = title;
        this.caption = caption;
        this.url = url;
        this.serviceId = serviceId;
    }

    public LinkItem(String title, String thumb, String caption, String url, int serviceId, boolean isVideo) {
        this.thumbUrl = thumb;
        this.title = title;
        this.caption = caption;
        this.url = url;
        this.serviceId = serviceId;
        this.video = isVideo;
    }

    @Override
    public final BBChatMsgInfo generateBuddyTypeItem() {
        return MessageCodec.createUrlMsg(MessageIdGenerator.getInstance().generateId(), title, caption, thumbUrl, url, serviceId, video);
    }

    @Override
    public final String toTransferString() {
        // Example: title "T", empty thumb and caption, url "u", serviceId -1 and not a video gives
        // "T;+;+;u;false". A set serviceId adds its field before the flag, and a non-empty
        // extraInfo adds a seventh field.
        if (serviceId == -1) {
            return String.format("%s;%s;%s;%s;%s", encode(title), encode(thumbUrl), encode(caption), encode(url), Boolean.toString(video));
        } else {
            if (TextUtils.isEmpty(extraInfo)) {
                return String.format("%s;%s;%s;%s;%s;%s", encode(title), encode(thumbUrl), encode(caption), encode(url),
                        Integer.toString(serviceId), Boolean.toString(video));
            } else {
                return String.format("%s;%s;%s;%s;%s;%s;%s", encode(title), encode(thumbUrl), encode(caption), encode(url),
                        Integer.toString(serviceId), encode(extraInfo), Boolean.toString(video));
            }
        }
    }

    @Override
    public final int getTag() {
        return 9;
    }

    @Override
    public final void fromTransferString(String packedInfo) {
        // Every written field is non-empty and the last one is a boolean, so split keeps the exact
        // field count used to pick a layout.
        String[] params = packedInfo.split(";");
        switch (params.length) {
            // toTransferString never writes four fields; this layout leaves serviceId, extraInfo
            // and video unchanged.
            case 4: { // title;thumb;caption;url
                this.title = decode(params[0]);
                this.thumbUrl = decode(params[1]);
                this.caption = decode(params[2]);
                this.url = decode(params[3]);
            }
            break;
            // The no-service-id form ends in the video flag; any other fifth token is parsed as
            // the service id.
            case 5: { // title;thumb;caption;url;serviceId or isVideo
                this.title = decode(params[0]);
                this.thumbUrl = decode(params[1]);
                this.caption = decode(params[2]);
                this.url = decode(params[3]);
                if (params[4].equals("true") || params[4].equals("false")) {
                    boolean isVideo = Boolean.parseBoolean(params[4]);
                    this.video = isVideo;
                } else {
                    this.serviceId = Integer.parseInt(params[4]);
                }
            }
            break;
            // A boolean sixth token means the form without extra info; otherwise it is extraInfo
            // and video keeps its current value.
            case 6: { // title;thumb;caption;url;serviceId;extraInfo or isVideo
                this.title = decode(params[0]);
                this.thumbUrl = decode(params[1]);
                this.caption = decode(params[2]);
                this.url = decode(params[3]);
                // parseInt throws NumberFormatException if this token is not a number.
                this.serviceId = Integer.parseInt(params[4]);
                if (params[5].equals("true") || params[5].equals("false")) {
                    boolean isVideo = Boolean.parseBoolean(params[5]);
                    this.video = isVideo;
                } else {
                    this.extraInfo = decode(params[5]);
                }
            }
            break;
            // The full layout written when both serviceId and extraInfo are set.
            case 7: { // title;thumb;caption;url;serviceId;extraInfo;isVideo
                this.title = decode(params[0]);
                this.thumbUrl = decode(params[1]);
                this.caption = decode(params[2]);
                this.url = decode(params[3]);
                this.serviceId = Integer.parseInt(params[4]);
                this.extraInfo = decode(params[5]);
                this.video = Boolean.parseBoolean(params[6]);
            }
            break;
            // Any other field count leaves the item unchanged.
            default: {
            }
            break;
        }
    }

    public final String getTitle() {
        return title;
    }

    public final String getCaption() {
        return caption;
    }

    /** The caption, which the buzz detail shows as the link's description. */
    public final String getDescription() {
        return getCaption();
    }

    public final String getThumbUrl() {
        return thumbUrl;
    }

    public final String getUrl() {
        return url;
    }

    public final String getExtraInfo() {
        return extraInfo;
    }

    public final void setExtraInfo(String extra) {
        extraInfo = extra;
    }

    public final boolean isVideo() {
        return video;
    }

    public final int getServiceId() {
        return serviceId;
    }

    @Override
    public final void postItemToBuzz() {
        // The copy passed to buzz is built without extraInfo.
        ChatEvents.getInstance().getPostContentSharingToBuzz().fire(create(this.title, this.thumbUrl, this.caption, this.url, this.serviceId, this.video));
    }

    @Override
    public final void forwardItem() {
        // Forwards a copy without extraInfo, and then fires the forward event with no payload.
        ClipboardHelper.getInstance().setCopiedTransferable(create(this.title, this.thumbUrl, this.caption, this.url, this.serviceId, this.video));
        ChatEvents.getInstance().getForwardCommandRepeat().fire(null);
    }

    @Override
    public final void copyItem() {
        // Only the URL is copied as text, and then a toast confirms it.
        ClipboardHelper.getInstance().copyText(this.url);
        ToastManager.getInstance().showToastWithLogRes(StringResources.label_web_url_copied);
    }

    /**
     * Builds an unwrapped copy through the six-argument constructor.
     */
    private static LinkItem create(String title, String thumbUrl, String caption, String url, int serviceId, boolean video) {
        return new LinkItem(title, thumbUrl, caption, url, serviceId, video);
    }
}

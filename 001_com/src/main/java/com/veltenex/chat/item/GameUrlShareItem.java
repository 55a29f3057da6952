/*
 * Represents a shared game web link: title, caption, thumbnail, URL, a service id and a
 * GameExtraInfo, plus optional extra text that exists only locally. Items come from a buddy
 * message, a group message, explicit values, or a semicolon-separated transfer string. That string
 * has eight fields, or nine when extra text is set. Forwarding and posting to Buzz build a fresh
 * copy through create, copying puts only the URL on the clipboard, and tag 10 marks this kind for
 * transfer.
 */
package com.veltenex.chat.item;

import LocalApp.AuthCache.LocalGameExtraInfo;
import LocalApp.AuthCache.LocalGameURLRawInfo;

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
import com.veltenex.model.GameExtraInfo;

import java.util.Locale;

public final class GameUrlShareItem extends ChatItem implements BBITransferable {

    private String title = "";
    private String caption = "";
    private String thumbUrl = "";
    private String url = "";
    /**
     * Stays -1 unless a parsed message carries a service id or a caller passes one. The transfer
     * string does not hold it, so items restored by fromTransferString keep -1.
     */
    private int serviceId = -1;
    private GameExtraInfo gameInfo;
    private String extraText = "";

    public GameUrlShareItem() {
    }

    /**
     * GameExtra is dereferenced without a check, so the parsed info must contain it; only its game
     * id and open id reach gameInfo.
     */
    public GameUrlShareItem(BBChatMsgInfo msg) {
        super(0, msg);
        LocalGameURLRawInfo info = MessageCodec.parseGameUrlInfo(msg.getContent());
        caption = info.Caption;
        thumbUrl = info.ThumbURL;
        title = info.Title;
        url = info.URL;
        LocalGameExtraInfo gameExtra = info.GameExtra;
        gameInfo = new GameExtraInfo(gameExtra.GameId, gameExtra.OpenId);
        if (info.ServiceId != null) {
            serviceId = info.ServiceId;
        }
    }

    /**
     * Mirrors the buddy constructor but parses through the message's own content parser; the same
     * rules for GameExtra and ServiceId apply.
     */
    public GameUrlShareItem(ChatMessage msg) {
        super(1, msg);
        LocalGameURLRawInfo info = msg.getContentParser().parseGameUrlSharingInfo(msg.getContent());
        caption = info.Caption;
        thumbUrl = info.ThumbURL;
        title = info.Title;
        url = info.URL;
        LocalGameExtraInfo gameExtra = info.GameExtra;
        gameInfo = new GameExtraInfo(gameExtra.GameId, gameExtra.OpenId);
        if (info.ServiceId != null) {
            serviceId = info.ServiceId;
        }
    }

    /**
     * Stores the given GameExtraInfo by reference, so copies built by create share it with the
     * source item.
     */
    public GameUrlShareItem(String title, String thumbUrl, String caption, String url, int serviceId, GameExtraInfo extra) {
        this.thumbUrl = thumbUrl;
        this.title = title;
        this.caption = caption;
        this.url = url;
        this.serviceId = serviceId;
        gameInfo = extra;
    }

    @Override
    public BBChatMsgInfo generateBuddyTypeItem() {
        return MessageCodec.createGameUrlMsg(MessageIdGenerator.getInstance().nextId(), title, caption, thumbUrl, url, serviceId, gameInfo);
    }

    @Override
    public String toTransferString() {
        // Empty or null extra text yields eight fields and anything else nine, which lets
        // fromTransferString tell the two layouts apart; gameInfo must be non-null here. For game
        // id 12 the fifth field is the literal 12, not passed through encode.
        if (TextUtils.isEmpty(extraText)) {
            return String.format(Locale.US, "%s;%s;%s;%s;%s;%s;%s;%s", encode(title),
                                 encode(thumbUrl),
                                 encode(caption),
                                 encode(url),
                                 Integer.toString(gameInfo.getGameId()),
                                 encode(gameInfo.getOpenId()),
                                 encode(gameInfo.getMediaTagName()),
                                 encode(gameInfo.getMessageExt()));
        } else {
            return String.format(Locale.US, "%s;%s;%s;%s;%s;%s;%s;%s;%s"
                                 , encode(title)
                                 , encode(thumbUrl)
                                 , encode(caption)
                                 , encode(url)
                                 , Integer.toString(gameInfo.getGameId())
                                 , encode(gameInfo.getOpenId())
                                 , encode(gameInfo.getMediaTagName())
                                 , encode(gameInfo.getMessageExt())
                                 , encode(extraText));
        }

    }

    @Override
    public int getTag() {
        return 10;
    }

    @Override
    public void fromTransferString(String data) {
        // Only exactly eight or nine parts are read; any other count leaves the item unchanged.
        // The first eight positions decode the same way in both branches, the ninth becomes
        // extraText, and a non-numeric fifth part throws NumberFormatException.
        final String[] contents = data.split(";");
        if (contents.length == 8) {
            title = decode(contents[0]);
            thumbUrl = decode(contents[1]);
            caption = decode(contents[2]);
            url = decode(contents[3]);

            gameInfo = new GameExtraInfo(Integer.parseInt(contents[4]),
                                         decode(contents[5]),
                                         decode(contents[6]),
                                         decode(contents[7]));
        } else if (contents.length == 9) {
            title = decode(contents[0]);
            thumbUrl = decode(contents[1]);
            caption = decode(contents[2]);
            url = decode(contents[3]);

            gameInfo = new GameExtraInfo(Integer.parseInt(contents[4]),
                                         decode(contents[5]),
                                         decode(contents[6]),
                                         decode(contents[7]));

            extraText = decode(contents[8]);
        }
    }

    public String getTitle() {
        return title;
    }

    public String getCaption() {
        return caption;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getExtraText() {
        return extraText;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public int getServiceId() {
        return this.serviceId;
    }

    public GameExtraInfo getGameInfo() {
        return gameInfo;
    }

    @Override
    public void postItemToBuzz() {
        // Posts a new item with the same fields; extra text is not passed on.
        ChatEvents.getInstance().getPostGameUrlSharingToBuzz().execute(create(title, thumbUrl, caption, url, serviceId, gameInfo));
    }

    @Override
    public void forwardItem() {
        // As in postItemToBuzz, the clipboard gets a copy without extra text, then the
        // repeat-forward command runs with a null argument.
        ClipboardHelper.getInstance().setCopiedTransferable(create(title, thumbUrl, caption, url, serviceId, gameInfo));

        ChatEvents.getInstance().getForwardCommandRepeat().execute(null);
    }

    @Override
    public void copyItem() {
        // Only the URL text is copied, not the transferable item, followed by a confirmation
        // toast.
        ClipboardHelper.getInstance().copyText(url);
        ToastManager.getInstance().showToastWithLogRes(StringResources.label_web_url_copied);
    }

    private static GameUrlShareItem create(String title, String thumbUrl, String caption, String url, int serviceId, GameExtraInfo gameInfo) {
        return new GameUrlShareItem(title, thumbUrl, caption, url, serviceId, gameInfo);
    }
}

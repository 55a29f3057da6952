/*
 * Holds a shared game card made of game id, URL, title, detail, thumbnail, open id, media tag and
 * message extension, plus a local extra string. It is filled from a buddy message (chat type 0), a
 * group message (chat type 1), explicit values, or a semicolon-separated transfer string used by
 * the clipboard. Forwarding copies it to the clipboard and fires the repeat-forward command.
 * Resending re-encodes it for the matching chat type and then deletes the original item.
 */
package com.veltenex.chat.item;

import LocalApp.AuthCache.LocalGameFormattedRawInfo;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat2.ChatMessageDispatcher;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.chat3.MessageIdGenerator;
import com.veltenex.config.BBITransferable;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.media.ClipboardHelper;

import java.util.Locale;

public final class GameShareItem extends ChatItem implements BBITransferable {
    /**
     * Defaults are empty strings and 0, so an item made by the no-argument constructor has values
     * before fromTransferString fills it.
     */
    private int gameId = 0;
    private String url = "";
    private String title = "";
    private String detail = "";
    private String thumbUrl = "";
    private String openId = "";
    private String mediaTagName = "";
    private String messageExt = "";
    private String extra = "";

    public GameShareItem() {
    }

    /**
     * Builds an item with no backing message, as used for clipboard copies; extra is not a
     * parameter and stays empty.
     */
    public GameShareItem(int gameId, String title, String detail, String url, String thumbUrl, String openId, String mediaTagName, String messageExt) {
        super();
        this.gameId = gameId;
        this.url = url;
        this.title = title;
        this.detail = detail;
        this.thumbUrl = thumbUrl;
        this.openId = openId;
        this.mediaTagName = mediaTagName;
        this.messageExt = messageExt;
    }

    public GameShareItem(BBChatMsgInfo msg) {
        super(0, msg);

        LocalGameFormattedRawInfo gameInfo = MessageCodec.parseGameFormattedInfo(msg.getContent());

        gameId = gameInfo.GameId;
        url = gameInfo.Url;
        title = gameInfo.Title;
        detail = gameInfo.Detail;
        thumbUrl = gameInfo.ThumbUrl;
        openId = gameInfo.OpenId;
        mediaTagName = gameInfo.MediaTagName;
        messageExt = gameInfo.MessageExt;
    }

    public GameShareItem(ChatMessage msg) {
        super(1, msg);

        LocalGameFormattedRawInfo gameInfo = msg.getContentParser().parseGameMessageInfo(msg.getContent());

        gameId = gameInfo.GameId;
        url = gameInfo.Url;
        title = gameInfo.Title;
        detail = gameInfo.Detail;
        thumbUrl = gameInfo.ThumbUrl;
        openId = gameInfo.OpenId;
        mediaTagName = gameInfo.MediaTagName;
        messageExt = gameInfo.MessageExt;
    }

    @Override
    public BBChatMsgInfo generateBuddyTypeItem() {
        // Each call takes the next id from MessageIdGenerator, so a resend is encoded under a new
        // message id rather than the original one.
        return MessageCodec.createGameFormattedMsg(MessageIdGenerator.getInstance().nextId(), this);
    }

    @Override
    public void forwardItem() {
        // The copy passes every field except extra, so a forwarded item always carries an empty
        // extra.
        ClipboardHelper.getInstance().setCopiedTransferable(
                new GameShareItem(this.gameId, this.title, this.detail, this.url, this.thumbUrl, this.openId, this.mediaTagName, this.messageExt));
        ChatEvents.getInstance().getForwardCommandRepeat().execute(null);
    }

    @Override
    public String toTransferString() {
        // Nine fields go out in fixed order: gameId as a plain decimal, then each string run
        // through encode. fromTransferString reads them back by the same positions.
        return String.format(Locale.US, "%d;%s;%s;%s;%s;%s;%s;%s;%s"
                , gameId
                , encode(url)
                , encode(title)
                , encode(detail)
                , encode(thumbUrl)
                , encode(openId)
                , encode(mediaTagName)
                , encode(messageExt)
                , encode(extra)
                );
    }

    @Override
    public void fromTransferString(String data) {
        // String.split drops trailing empty pieces, so fewer than nine parts means nothing is
        // assigned and the item keeps its previous values. Parts past the ninth are ignored, and a
        // non-numeric first part throws NumberFormatException.
        final String[] contents = data.split(";");
        if (contents.length >= 9) {
            gameId = Integer.parseInt(contents[0]);
            url = decode(contents[1]);
            title = decode(contents[2]);
            detail = decode(contents[3]);
            thumbUrl = decode(contents[4]);
            openId = decode(contents[5]);
            mediaTagName = decode(contents[6]);
            messageExt = decode(contents[7]);
            extra = decode(contents[8]);
        }
    }

    @Override
    public void resendItem() {
        // Buddy items reuse the original message's user id as the recipient and send a newly
        // encoded message. Group items are rebuilt by generateGroupTypeItem and skipped when that
        // returns null, yet deleteItem still runs in both cases.
        if (mChatType == 0) {
            BBChatMsgInfo oldMsg = (BBChatMsgInfo) mData;
            BBChatMsgInfo newMsg = generateBuddyTypeItem();
            ChatMessageDispatcher.getInstance().handleGameFormattedMessage(oldMsg.getUserId(), newMsg, thumbUrl, false);
        } else {
            ChatMessage msg = generateGroupTypeItem();
            if (msg != null) {
                msg.getChatProxy().sendGameMessageItem(msg, thumbUrl);
            }
        }
        deleteItem();
    }

    @Override
    public int getTag() {
        // The tag marks the transferable kind; items here use 0 for text, 4 for vote, 5 for rich
        // content, 6 here and 10 for game URL shares.
        return 6;
    }

    public int getGameId() {
        return gameId;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getOpenId() {
        return openId;
    }

    public String getMediaTagName() {
        return mediaTagName;
    }

    public String getMessageExt() {
        return messageExt;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }
}

/*
 * Chat item for a game image share, holding a game id, thumbnail and image URLs, an open id, a
 * media tag name, message ext and extra data. It is filled from a parsed buddy or group message,
 * from the six-argument constructor used when making copies, or from a transfer string. The
 * transfer string is seven semicolon-separated fields: the game id followed by six strings run
 * through ChatItem.encode. resendItem is overridden so the image URLs go to the dispatcher or
 * group proxy along with the new message.
 */
package com.veltenex.chat.item;

import LocalApp.AuthCache.LocalGameImageRawInfo;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat2.ChatMessageDispatcher;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.chat3.MessageIdGenerator;
import com.veltenex.config.BBITransferable;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.media.ClipboardHelper;

import java.util.Locale;

/**
 * Game chat
 */
public final class GameImageItem extends ChatItem implements BBITransferable {

    /**
     * Empty defaults are encoded as "+" in the transfer string and decode back to "".
     */
    private int gameId = 0;
    private String thumbUrl = "";
    private String imageUrl = "";
    private String openId = "";
    private String mediaTagName = "";
    private String messageExt = "";
    private String extraData = "";

    public GameImageItem() {
    }

    /**
     * This constructor wraps no message, so mChatType stays -99 and extraData stays empty.
     */
    public GameImageItem(int gameId, String thumbUrl, String imageUrl, String openId, String mediaTagName, String messageExt) {
        this.gameId = gameId;
        this.thumbUrl = thumbUrl;
        this.imageUrl = imageUrl;
        this.openId = openId;
        this.mediaTagName = mediaTagName;
        this.messageExt = messageExt;
    }

    public GameImageItem(BBChatMsgInfo msg) {
        super(0, msg);

        // Both message constructors copy the same six fields from the parsed info and never touch
        // extraData.
        LocalGameImageRawInfo info = MessageCodec.parseGameImageInfo(msg.getContent());

        gameId = info.GameId;
        thumbUrl = info.ThumbUrl;
        imageUrl = info.ImageUrl;
        openId = info.OpenId;
        mediaTagName = info.MediaTagName;
        messageExt = info.MessageExt;
    }

    public GameImageItem(ChatMessage msg) {
        super(1, msg);
        LocalGameImageRawInfo info = msg.getContentParser().parseGameImageInfo(msg.getContent());
        gameId = info.GameId;
        thumbUrl = info.ThumbUrl;
        imageUrl = info.ImageUrl;
        openId = info.OpenId;
        mediaTagName = info.MediaTagName;
        messageExt = info.MessageExt;
    }


    @Override
    public final BBChatMsgInfo generateBuddyTypeItem() {
        return MessageCodec.createGameImageMsg(MessageIdGenerator.getInstance().generateId(), this);
    }

    @Override
    public final String toTransferString() {
        // Locale.ENGLISH keeps the game id in ASCII digits; for example, id 5 with all strings
        // empty gives "5;+;+;+;+;+;+".
        return String.format(Locale.ENGLISH, "%d;%s;%s;%s;%s;%s;%s", gameId, encode(thumbUrl), encode(imageUrl), encode(openId), encode(mediaTagName), encode(messageExt), encode(extraData));
    }

    @Override
    public final void fromTransferString(String packedInfo) {
        // encode never yields an empty field, so split keeps all seven tokens; with fewer than
        // seven, nothing changes, and a non-numeric first token makes parseInt throw.
        String[] params = packedInfo.split(";");
        if (params.length >= 7) {
            gameId = Integer.parseInt(params[0]);
            thumbUrl = decode(params[1]);
            imageUrl = decode(params[2]);
            openId = decode(params[3]);
            mediaTagName = decode(params[4]);
            messageExt = decode(params[5]);
            extraData = decode(params[6]);
        }
    }

    @Override
    public final int getTag() {
        return 7;
    }

    /**
     * The new message is sent before deleteItem removes the original, as in the base version.
     */
    @Override
    public final void resendItem() {
        if (mChatType == 0) {

            BBChatMsgInfo msg = (BBChatMsgInfo) mData;
            BBChatMsgInfo item = this.generateBuddyTypeItem();
            // The dispatcher receives the thumbnail URL before the image URL, along with false.
            ChatMessageDispatcher.getInstance().handleGameImageMessage(msg.getUserId(), item, thumbUrl, imageUrl, false);

        } else if (mChatType == 1) {

            ChatMessage item = this.generateGroupTypeItem();
            if (item != null) {
                // The group proxy receives the image URL before the thumbnail URL.
                item.getChatProxy().sendGameImageItem(item, imageUrl, thumbUrl);
            }
        }
        deleteItem();
    }

    @Override
    public final void forwardItem() {
        // Forwards a fresh copy built from six fields; the copy has no wrapped message and an
        // empty extraData.
        ClipboardHelper.getInstance().setCopiedTransferable(new GameImageItem(this.gameId, this.thumbUrl, this.imageUrl, this.openId, this.mediaTagName, this.messageExt));
        ChatEvents.getInstance().getForwardCommandRepeat().fire(null);
    }

    @Override
    public final void postItemToBuzz() {
        // Posts the same kind of six-field copy, without extraData.
        ChatEvents.getInstance().getPostGameImageToBuzz().fire(new GameImageItem(this.gameId, this.thumbUrl, this.imageUrl, this.openId, this.mediaTagName, this.messageExt));
    }

    public final int getGameId() {
        return gameId;
    }

    public final String getThumbUrl() {
        return thumbUrl;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getOpenId() {
        return openId;
    }

    public final String getMediaTagName() {
        return mediaTagName;
    }

    public final String getMessageExt() {
        return messageExt;
    }

    /**
     * extraData is only set here or by fromTransferString.
     */
    public final void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public final String getExtraData() {
        return extraData;
    }
}

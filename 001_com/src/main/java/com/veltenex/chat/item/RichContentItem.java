/*
 * Wraps a ShareMessage parsed from a buddy or group message and transfers it as JSON; forwarding
 * puts this item itself on the clipboard and runs the repeat-forward command.
 */
package com.veltenex.chat.item;

import LocalApp.AuthCache.LocalWebRawInfo;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.bridge.model.ShareMessage;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.config.BBITransferable;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.media.ClipboardHelper;

public final class RichContentItem extends ChatItem implements BBITransferable {
    private ShareMessage richContent;

    public RichContentItem() {
    }

    public RichContentItem(ChatMessage msg) {
        super(1, msg);
        richContent = new ShareMessage();
        LocalWebRawInfo richData = msg.getContentParser().parseRichContentItem(msg.getContent());
        // A null parse result leaves an empty ShareMessage rather than null, so getRichContent
        // never returns null for message-built items.
        if (richData != null) {
            richContent.fromRawInfo(richData);
        }
    }

    public RichContentItem(BBChatMsgInfo msg) {
        super(0, msg);
        richContent = new ShareMessage();
        LocalWebRawInfo info = MessageCodec.parseWebInfo(msg.getContent());
        if (info != null) {
            richContent.fromRawInfo(info);
        }
    }

    @Override
    public BBChatMsgInfo generateBuddyTypeItem() {
        return null;
    }

    @Override
    public String toTransferString() {
        // Needs richContent set; an item from the no-argument constructor has none until
        // fromTransferString runs.
        return richContent.toJson().toString();
    }

    @Override
    public void fromTransferString(String data) {
        // Created here when missing because the no-argument constructor, used before restoring
        // from a transfer string, leaves the field null.
        if (richContent == null) {
            richContent = new ShareMessage();
        }
        richContent.fromJson(data);
    }

    @Override
    public int getTag() {
        return 5;
    }

    public ShareMessage getRichContent() {
        return richContent;
    }

    @Override
    public void forwardItem() {
        // The clipboard holds this same instance, not a copy.
        ClipboardHelper.getInstance().setCopiedTransferable(this);
        ChatEvents.getInstance().getForwardCommandRepeat().execute(null);
    }

}

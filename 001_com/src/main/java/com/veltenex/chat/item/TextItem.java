/*
 * Holds the text of a chat message, plus user tags for group messages, and transfers it as the raw
 * text string. Copy uses copyTransferable, while forward sets the copied transferable and runs the
 * repeat-forward command. Posting to Buzz sends only the text.
 */
package com.veltenex.chat.item;

import android.util.Pair;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.bean.BBUserTagInfo;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.chat3.MessageIdGenerator;
import com.veltenex.config.BBITransferable;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.media.ClipboardHelper;

import java.util.List;

public final class TextItem extends ChatItem implements BBITransferable {
    private String text;
    private List<BBUserTagInfo> userTags;

    public TextItem() {
    }

    public TextItem(String text) {
        this.text = text;
    }

    public TextItem(BBChatMsgInfo propertyData) {
        super(0, propertyData);
        // Metatag "v1.text.u.r" selects the update-text extractor and any other metatag the normal
        // one; getMetatag must not return null because equals is called on it.
        if (!propertyData.getMetatag().equals("v1.text.u.r")) {
            text = MessageCodec.extractChatText(propertyData.getContent());
        } else {
            text = MessageCodec.extractUpdateText(propertyData.getContent());
        }
    }

    public TextItem(ChatMessage msg) {
        super(1, msg);

        Pair<String, List<BBUserTagInfo>> textWithTags = msg.getContentParser().parseText(msg.getContent());
        text = textWithTags.first;
        // Only this group constructor sets userTags; buddy items and directly built items leave it
        // null.
        userTags = textWithTags.second;
    }

    public String getText() {
        return text;
    }
    
    public Pair<String, List<BBUserTagInfo>> getTextWithTags() {
        // A new Pair is built on each call, and its second element may be null.
        return new Pair<String, List<BBUserTagInfo>>(text, userTags);
    }

    @Override
    public BBChatMsgInfo generateBuddyTypeItem() {
        return MessageCodec.createTextMsg(MessageIdGenerator.getInstance().nextId(), this.text);
    }

    @Override
    public void copyItem() {
        ClipboardHelper.getInstance().copyTransferable(this);
    }

    @Override
    public void forwardItem() {
        ClipboardHelper.getInstance().setCopiedTransferable(this);
        ChatEvents.getInstance().getForwardCommandRepeat().execute(null);
    }

    @Override
    public void postItemToBuzz() {
        ChatEvents.getInstance().getPostTextToBuzz().execute(text);
    }

    @Override
    public void deleteItem() {
        super.deleteItem();
    }

    @Override
    public String toTransferString() {
        // The text goes out as is and tags are dropped, so a round trip through the clipboard
        // keeps only the text.
        return text;
    }

    @Override
    public void fromTransferString(String data) {
        text = data;
    }

    @Override
    public int getTag() {
        return 0;
    }
}

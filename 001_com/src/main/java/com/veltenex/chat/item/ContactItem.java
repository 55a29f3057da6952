/*
 * Chat item for a shared contact. Both message constructors parse the content down to a user id
 * and look up that user's BBUserInfo through ContactManager. Resending builds a contact message
 * from that user id, and forwarding puts the item on the clipboard helper as a transferable. Its
 * transfer string is only the decimal user id, under tag 3.
 */
package com.veltenex.chat.item;

import LocalApp.AuthCache.LocalContactRawInfo;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.chat3.MessageIdGenerator;
import com.veltenex.config.BBITransferable;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.media.ClipboardHelper;
import com.veltenex.media.ContactManager;

/**
 * Contact chat
 */
public final class ContactItem extends ChatItem implements BBITransferable {

    /**
     * Every method below calls getUserId on this lookup result.
     */
    private BBUserInfo userInfo;

    public ContactItem() {
    }

    public ContactItem(BBChatMsgInfo msg) {
        super(0, msg);
        LocalContactRawInfo contact =  MessageCodec.parseContactInfo(msg.getContent());
        userInfo = ContactManager.getInstance().getUserInfo(contact.userid);
    }

    public ContactItem(ChatMessage chat) {
        super(1, chat);
        userInfo = ContactManager.getInstance().getUserInfo(chat.getContentParser().parseContact(chat.getContent()));
    }

    public final BBUserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public final BBChatMsgInfo generateBuddyTypeItem() {
        return MessageCodec.createContactMsg(MessageIdGenerator.getInstance().generateId(), userInfo.getUserId());
    }

    @Override
    public final void forwardItem() {
        // The item itself is stored as the copied transferable, and then the forward command event
        // fires with no payload.
        ClipboardHelper.getInstance().setCopiedTransferable(this);
        ChatEvents.getInstance().getForwardCommandRepeat().fire(null);
    }

    @Override
    public final String toTransferString() {
        return String.valueOf(userInfo.getUserId());
    }

    /**
     * Reverses toTransferString; Integer.parseInt throws NumberFormatException for any text that
     * is not a decimal number.
     */
    @Override
    public final void fromTransferString(String packedInfo) {
        userInfo = ContactManager.getInstance().getUserInfo(Integer.parseInt(packedInfo));
    }

    @Override
    public final int getTag() {
        return 3;
    }

}

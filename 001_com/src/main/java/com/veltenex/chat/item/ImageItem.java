/*
 * Wraps a chat image as a SendItem holding path, key, sub meta tag and, for buddy messages, the
 * creation time. Resend, copy, forward and Buzz posting all hand that same SendItem to the
 * clipboard or event bus. Deletion first saves the image into a gallery session.
 */
package com.veltenex.chat.item;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.media.ClipboardHelper;
import com.veltenex.media.GallerySessionManager;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.model.SendItem;

public final class ImageItem extends ChatItem {
    private SendItem imageInfo;

    public ImageItem(BBChatMsgInfo msg) {
        super(0, msg);

        StringBuffer path = new StringBuffer();
        StringBuffer key = new StringBuffer();

        // The codec writes the path and key into the two buffers, which then seed the SendItem.
        MessageCodec.extractMediaPaths(msg.getContent(), path, key);

        this.imageInfo = new SendItem();
        imageInfo.setPath(path.toString());
        imageInfo.setKey(key.toString());
        imageInfo.setExtra(msg.getSubMetaTag());
        imageInfo.setTimestamp(msg.getCreatetime());
    }

    public ImageItem(ChatMessage msg) {
        super(1, msg);
        imageInfo = msg.getContentParser().parseImage(msg.getContent(), msg.getSubMetaTag());
    }

    @Override
    public BBChatMsgInfo generateBuddyTypeItem() {
        return null;
    }

    @Override
    public void resendItem() {
        // The resend event gets the existing SendItem, and only then is this item deleted, which
        // saves the image to the gallery before the entry is removed.
        ChatEvents.getInstance().getResendImage().execute(imageInfo);
        deleteItem();
    }

    @Override
    public void deleteItem() {
        // Buddy images go to session "chat." plus the user id, saved with the record id; group
        // images go to the message key, saved with its create time. For user 42 the session is
        // "chat.42".
        if (mChatType == 0) {
            GallerySessionManager.getInstance().getSession("chat." + ((BBChatMsgInfo) mData).getUserId())
                    .saveImage(imageInfo.getKey(), imageInfo.getPath(), ((BBChatMsgInfo) mData).getRecordId());
        } else {
            GallerySessionManager.getInstance().getSession(((ChatMessage) mData).getKey())
                    .saveImage(imageInfo.getKey(), imageInfo.getPath(), ((ChatMessage) mData).getCreateTime());
        }
        super.deleteItem();
    }

    @Override
    public void copyItem() {
        // Status resets to -1 and is replaced by the message state when mData is a buddy or group
        // message, so -1 survives only for other data. This changes the shared SendItem that
        // getImageInfo returns.
        imageInfo.setStatus(-1);

        if (mData instanceof BBChatMsgInfo) {
            imageInfo.setStatus(((BBChatMsgInfo) mData).getState());
        } else if (mData instanceof ChatMessage) {
            imageInfo.setStatus(((ChatMessage) mData).getState());
        }
        ClipboardHelper.getInstance().copyTransferable(imageInfo);
    }

    @Override
    public void forwardItem() {
        imageInfo.setStatus(-1);

        if (mData instanceof BBChatMsgInfo) {
            imageInfo.setStatus(((BBChatMsgInfo) mData).getState());
        } else if (mData instanceof ChatMessage) {
            imageInfo.setStatus(((ChatMessage) mData).getState());
        }
        ClipboardHelper.getInstance().setCopiedTransferable(imageInfo);
        ChatEvents.getInstance().getForwardCommandRepeat().execute(null);
    }

    @Override
    public void postItemToBuzz() {
        ChatEvents.getInstance().getPostImageToBuzz().execute(imageInfo);
    }

    public SendItem getImageInfo() {
        return imageInfo;
    }
}

/*
 * Turns UI send actions into chat messages for one session and routes each one to one of two
 * senders. Each send asks the factory for a message keyed by the session id. Most sends then go
 * through dispatch, which applies the (type, timer) pair when one is given and picks the sender
 * from mode. Setting mode to 1 makes the next dispatched message or sendImage call go through the
 * alternate sender, after which mode drops back to 0. While mode is 1, type and timer are not
 * applied. setMode must therefore be called before the send it should affect.
 */
package com.veltenex.chat;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Pair;

import com.veltenex.bean.BBUserTagInfo;
import com.veltenex.geo.GeoPoint;
import com.veltenex.media.FlakeManager;
import com.veltenex.media.GallerySessionManager;
import com.veltenex.media.ChatImageStore;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.model.GameExtraInfo;
import com.veltenex.chat.item.ForumItem;
import com.veltenex.chat.item.GameImageItem;
import com.veltenex.chat.item.GameShareItem;

/**
 * ChatItemSender
 *    封装创建来自ui的事件的代码.
 *      Render专注于render的事.
 *      其他的事情由这里来完成
 */
public final class ChatItemSender {

    private boolean pendingFlag = false;

    private ChatItemFactory chatFactory;
    private ChatSender chatProxy;
    private ChatSession session;

    /**
     * Routing switch: 1 sends the next message through alternateProxy and suppresses type and
     * whisper timer; any other value, including the initial 0, uses chatProxy.
     */
    private int mode;
    private BasicChatSender alternateProxy;

    public ChatItemSender(ChatSession session,
                          ChatItemFactory chatFactory,
                          ChatSender chatProxy,
                          BasicChatSender alternateProxy) {

        this.chatFactory = chatFactory;
        this.chatProxy = chatProxy;
        this.session = session;
        this.alternateProxy = alternateProxy;
    }

    /**
     * Null tags become an empty array before the factory call. content must be non-null because it
     * is lowercased for the flake lookup. A non-empty match is stored as the sub-meta tag and
     * fired as a keyword event before the message is dispatched.
     */
    public final void sendTextWithTags(String content, BBUserTagInfo[] userTags, Pair<Integer, Integer> values) {
        if (userTags == null)
            userTags = new BBUserTagInfo[0];

        ChatMessage item = chatFactory.newTextItem(this.session.getId(), content, userTags);
        String menu = FlakeManager.getInstance().matchFlake(content.toLowerCase());
        if (!TextUtils.isEmpty(menu)) {
            item.setSubMetaTag(menu);
            ChatEvents.getInstance().getKeywordArrival().fire(menu);
        }

        this.dispatch(item, values);
    }

    public final void sendContact(int userId, Pair<Integer, Integer> values) {
        this.dispatch(
                chatFactory.newContactItem(this.session.getId(), userId),
                values);
    }

    public final void sendLocation(GeoPoint geo, Pair<Integer, Integer> values) {
        this.dispatch(chatFactory.newLocationItem(this.session.getId(), geo), values);
    }

    public final void sendSticker(String menu, Pair<Integer, Integer> values) {
        this.dispatch(chatFactory.newStickerItem(this.session.getId(), menu), values);
    }

    /**
     * Bypasses dispatch: it always goes to chatProxy with no type or timer and leaves mode
     * untouched.
     */
    public final void sendScreenShotAlert() {
        ChatMessage p = this.chatFactory.newScreenShotAlert(this.session.getId());
        this.chatProxy.sendChat(p);
    }

    public final void sendVoice(String menu, int duration, Pair<Integer, Integer> values) {
        this.dispatch(chatFactory.newVoiceItem(this.session.getId(), menu, duration), values);
    }

    /**
     * Unlike dispatch, values must be non-null here. The message always goes to chatProxy even
     * when mode is 1, and mode stays set; the thumbnail URL travels as a separate argument.
     */
    public final void sendGameMessage(GameShareItem gameShareItem, Pair<Integer, Integer> values) {
        ChatMessage item = chatFactory.newGameMessageItem(this.session.getId(), gameShareItem);
        this.applyTypeAndTimer(item, values.first, values.second);
        this.chatProxy.sendGameMessageItem(item, gameShareItem.getThumbUrl());
    }

    /**
     * Same path as sendGameMessage, with the image and thumbnail URLs passed separately.
     */
    public final void sendGameImage(GameImageItem imageItem, Pair<Integer, Integer> values) {
        ChatMessage item = chatFactory.newGameImageItem(this.session.getId(), imageItem);
        this.applyTypeAndTimer(item, values.first, values.second);
        this.chatProxy.sendGameImageItem(item, imageItem.getImageUrl(), imageItem.getThumbUrl());
    }

    public final void sendRichText(String richText, Pair<Integer, Integer> values) {
        this.dispatch(chatFactory.newRichTextMessage(this.session.getId(), richText), values);
    }

    /**
     * The bitmap for key must be loadable, since its height and width are read to size the
     * message. values must be non-null.
     */
    public final void sendImage(long msgId, boolean isOriginalImage, String displayName, String key, String subMetaTag, Pair<Integer, Integer> values, String appKey) {

        Bitmap bm = ChatImageStore.getInstance().loadBitmap(key);
        int height = bm.getHeight();
        int width = bm.getWidth();

        ChatMessage item = chatFactory.newImageItem(this.session.getId(), key, displayName, width, height, subMetaTag);
        item.setMsgId(msgId);
        // Type is applied before the whisper check below, so a pair whose type makes the item a
        // whisper keeps it out of the gallery. In mode 1 the type is not applied, and the check
        // sees the factory's type.
        this.applyTypeAndTimer(item, values.first, values.second);

        item.setState(0);
        item.setSubMetaTag(subMetaTag);
        item.setAppKey(appKey);

        // 私密照片不会分享到照片墙上
        if (!item.isWhisperType()) {
            GallerySessionManager.getInstance().saveGalleryRecord(this.session.getKey(),
                    displayName,
                    key,
                    item.getCreateTime(),
                    subMetaTag);
        }

        // As in dispatch, mode 1 is used up by this one image.
        if (this.mode == 1) {
            this.alternateProxy.sendImage(isOriginalImage, item, displayName, key);
            this.mode = 0;
        } else {
            this.chatProxy.sendImage(isOriginalImage, item, displayName, key);
        }
    }

    /**
     * Sends an image message with empty key and name and zero size under the given msgId, with no
     * type or timer. In mode 1 it uses the alternate sender but does not reset mode, so the next
     * send also goes there.
     */
    public  final void sendPlaceholderImage(long msgId) {
        ChatMessage item = chatFactory.newImageItem(this.session.getId(), "", "", 0, 0, "");
        item.setMsgId(msgId);

        if (this.mode == 1) {
            this.alternateProxy.sendImage(false, item, "", "");
        } else {
            this.chatProxy.sendImage(false, item, "", "");
        }
    }

    public final void sendUrlSharing(String url, String title, String content, String previewUrl, int shareType, Pair<Integer, Integer> values, boolean isForum) {
        ChatMessage item = chatFactory.newContentSharingItem(this.session.getId(), url, title, content, previewUrl, shareType, isForum);
        this.dispatch(item, values);
    }

    public final void sendGameUrlSharing(String url, String title, String content, String previewUrl, int shareType, GameExtraInfo gameExtraInfo, Pair<Integer, Integer> values) {
        ChatMessage item =  chatFactory.newGameUrlSharingItem(this.session.getId(), url, title, content, previewUrl, shareType, gameExtraInfo);
        this.dispatch(item, values);
    }

    /**
     * Passing null values skips type and timer, but dispatch still honours mode.
     */
    public final void sendForumSharing(ForumItem item) {
        this.dispatch(chatFactory.newForumSharingItem(this.session.getId(), item), null);

    }

    private void dispatch(ChatMessage item, Pair<Integer, Integer> values) {

        if(null != values){
            applyTypeAndTimer(item, values.first, values.second);
        }

        if(this.mode == 1) {
            this.alternateProxy.sendChat(item);
            this.mode = 0;
        } else {
            this.chatProxy.sendChat(item);
        }
    }

    /**
     * Does nothing in mode 1. Otherwise the type is set first, and the timer only if that type
     * makes the item a whisper; e.g. values (t, 10) set a timer of 10 only when isWhisperType is
     * then true.
     */
    private void applyTypeAndTimer(ChatMessage item,
                                   int type,
                                   int timer) {

        if (this.mode != 1){
            item.setType(type);

            if (item.isWhisperType()) {
                item.setWhisperTimer(timer);
            }
        }
    }

    /**
     * A value of 1 lasts for one dispatched message or one sendImage call; other values stay until
     * changed.
     */
    public final void setMode(int mode) {
        this.mode = mode;

    }
}

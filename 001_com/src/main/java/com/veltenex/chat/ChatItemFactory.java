/*
 * Declares creators that build a ChatMessage for each message kind: tagged text, image, location,
 * sticker, voice, rich text, game image, game message, screenshot alert, contact, and game URL,
 * content or forum shares. Every creator takes the message id as its first argument.
 * reGenerateItem takes an existing ChatMessage instead of an id.
 */
package com.veltenex.chat;

import com.veltenex.bean.BBUserTagInfo;
import com.veltenex.geo.GeoPoint;
import com.veltenex.model.GameExtraInfo;
import com.veltenex.chat.item.ForumItem;
import com.veltenex.chat.item.GameImageItem;
import com.veltenex.chat.item.GameShareItem;

public interface ChatItemFactory {
    public abstract ChatMessage reGenerateItem(ChatMessage chatItem);
    public abstract ChatMessage newTextItem(long msgId, String text, BBUserTagInfo[] userTagArray);
    public abstract ChatMessage newImageItem(long msgId, String localPath, String imageKey, int w, int h, String content);
    public abstract ChatMessage newLocationItem(long msgId, GeoPoint geo);
    public abstract ChatMessage newStickerItem(long msgId, String sticker);
    public abstract ChatMessage newVoiceItem(long msgId, String key, int length);
    public abstract ChatMessage newRichTextMessage(long msgId, String text);
    public abstract ChatMessage newGameImageItem(long msgId, GameImageItem game);
    public abstract ChatMessage newGameMessageItem(long msgId, GameShareItem game);
    public abstract ChatMessage newScreenShotAlert(long msgId);
    /**
     * The contact is given as an int user id, the same form that MessageContentParser.parseContact
     * returns.
     */
    public abstract ChatMessage newContactItem(long msgId, int userId);
    public abstract ChatMessage newGameUrlSharingItem(long msgId, String classifyName, String officalTitle, String description, String linkUrl, int type, GameExtraInfo gameExtraInfo);
    public abstract ChatMessage newContentSharingItem(long msgId, String title, String description, String imageUrl, String link, int type, boolean needReport);
    public abstract ChatMessage newForumSharingItem(long msgId, ForumItem forumItem);
}

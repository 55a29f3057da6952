/*
 * Builds outgoing discussion chat messages, one kind per public new* method, each delegating to a
 * generate* helper. A typical helper takes a fresh message id from MessageIdGenerator and creates
 * a DiscussionChatItem around a new BBDiscussionChatMsgInfo via createNewChatItem. It encodes the
 * payload as a Wire protobuf, wraps it in a ChatItemInfo envelope with getProtoBytes, and stamps
 * the creation time in milliseconds and the timestamp in seconds. In every generate* helper, the
 * tag written into the envelope equals the meta tag set on the item, and state is set to 0.
 * reGenerateItem instead copies an existing message under a new id and fresh times.
 */
package com.veltenex.chat;

import LocalApp.AuthCache.LocalGameExtraInfo;
import LocalApp.AuthCache.LocalGameFormattedRawInfo;
import LocalApp.AuthCache.LocalGameImageRawInfo;
import LocalApp.AuthCache.LocalGameURLRawInfo;
import LocalApp.AuthCache.LocalStickerRawInfo;
import LocalApp.AuthCache.LocalURLRawInfo;

import com.veltenex.bean.BBDiscussionChatMsgInfo;
import com.veltenex.bean.BBUserTagInfo;
import com.veltenex.chat.item.ForumItem;
import com.veltenex.chat.item.GameImageItem;
import com.veltenex.chat.item.GameShareItem;
import com.veltenex.chat3.MessageIdGenerator;
import com.veltenex.geo.GeoPoint;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.model.GameExtraInfo;
import com.veltenex.util.TimeUtils;
import com.squareup.wire.ByteString;
import com.sellevel.discussion.local.ChatItemInfo;
import com.sellevel.discussion.local.ContactInfo;
import com.sellevel.discussion.local.ImageInfo;
import com.sellevel.discussion.local.LocationInfo;
import com.sellevel.discussion.local.MessageTag;
import com.sellevel.discussion.local.TextInfo;
import com.sellevel.discussion.local.VoiceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields, so creating an instance per call, as DiscussionChatItem.getChatFactory does, is
 * cheap and shares nothing between callers.
 */
public class DefaultChatItemFactory implements ChatItemFactory {
	
	@Override
	public ChatMessage newTextItem(long sessionId, String content, BBUserTagInfo[] userTags) {
		// A null tag array is swapped for an empty one so the for-each loop in generateTextItem
		// yields an empty tag list instead of throwing.
		if(userTags == null)
			userTags = new BBUserTagInfo[0];
		return generateTextItem(sessionId, content, userTags);
	}

	@Override
	public ChatMessage newContactItem(long sessionId, int contactId) {
		return generateContactItem(sessionId, contactId);
	}

	@Override
	public ChatMessage newLocationItem(long sessionId, GeoPoint geoPoint) {
		return generateLocationItem(sessionId, geoPoint);
	}

	public ChatMessage newCheckInItem(long sessionId) {
		return null;
	}

	@Override
	public ChatMessage newStickerItem(long sessionId, String stickerId) {
		return generateStickerItem(sessionId, stickerId);
	}

	@Override
	public ChatMessage newScreenShotAlert(long sessionId) {
		return generateScreenShotItem(sessionId);
	}

	@Override
	public ChatMessage newVoiceItem(long sessionId, String voiceId, int duration) {
		return generateVoiceNoteItem(sessionId, voiceId, duration);
	}

	@Override
	public ChatMessage newGameMessageItem(long sessionId, GameShareItem gameShareItem) {
		return generateGameMessageItem(sessionId, gameShareItem);
	}

	@Override
	public ChatMessage newGameImageItem(long sessionId, GameImageItem gameImageItem) {
		return generateGameImageItem(sessionId, gameImageItem);
	}

	@Override
	public ChatMessage newRichTextMessage(long sessionId, String content) {
		return generateRichTextItem(sessionId, content);
	}

	@Override
	public ChatMessage newImageItem(long sessionId, String thumbUrl, String imgUrl, int width, int height, String caption) {
		// The image payload is enveloped inside generateImage with the caption as SubTag, and
		// generateImageItem then also stores the caption as the item's sub meta tag.
		return generateImageItem(sessionId, generateImage(thumbUrl, imgUrl, width, height, caption), caption);
	}

	@Override
	public ChatMessage newContentSharingItem(long sessionId, String title,
			String desc, String thumbUrl, String contentUrl, int serviceId, boolean isVideoShare) {
		return generateContentSharingItem(sessionId, title, desc, thumbUrl, contentUrl, serviceId, isVideoShare);
	}

	@Override
	public ChatMessage newGameUrlSharingItem(long sessionId, String title,
			String desc, String thumbUrl, String contentUrl, int serviceId, GameExtraInfo gameExtraInfo) {
		return generateGameUrlSharingItem(sessionId, title, desc, thumbUrl, contentUrl, serviceId, gameExtraInfo);
	}

	@Override
	public ChatMessage newForumSharingItem(long sessionId, ForumItem forumItem) {
		return generateForumItem(sessionId, forumItem);
	}
	
	/**
	 * The forum payload comes from ShareMessageEncoder.encodeForumShare, which picks a URL or
	 * image attachment from the item's share type before this method envelopes it under
	 * "forum.share".
	 */
	private ChatMessage generateForumItem(Long id, ForumItem forumItem) {
		long msgId = MessageIdGenerator.getInstance().nextId();
		ChatMessage item = createNewChatItem();
		item.setMsgId(msgId);
		item.setId(id);
		item.setState(0);
		item.setUserId(0);
		
		byte[] content = getProtoBytes(ShareMessageEncoder.encodeForumShare(forumItem), "forum.share");
		item.setContent(content);
		item.setCreateTime(TimeUtils.getCurrentMillis());
		item.setMetaTag("forum.share");
		item.setTimestamp(TimeUtils.getCurrentSeconds());
		return item;
	}

	/**
	 * Builds a copy for sending again: it gets a new message id, current creation time and
	 * timestamp, and state 0, while keeping the source's session id, sender id, content bytes and
	 * meta tag.
	 */
	@Override
	public ChatMessage reGenerateItem(ChatMessage src) {
		long msgId = MessageIdGenerator.getInstance().nextId();
		ChatMessage dest = createNewChatItem();
		dest.setMsgId(msgId);
		dest.setId(src.getId());
		dest.setState(0);
		dest.setUserId(src.getUserId());
		dest.setContent(src.getContent());
		dest.setCreateTime(TimeUtils.getCurrentMillis());
		dest.setMetaTag(src.getMetaTag());
		dest.setTimestamp(TimeUtils.getCurrentSeconds());
		// The whisper value is carried over only when the source type is non-zero; the type itself
		// is never set on the copy.
		if (src.getType() != 0)
		dest.setWhisper(src.getWhisper());
		return dest;
	}

	/**
	 * Encodes the text and its user mentions as a TextInfo, then envelopes it under "text".
	 */
	private ChatMessage generateTextItem(long sessionId, String text, BBUserTagInfo[] userTags) {
		long msgId = MessageIdGenerator.getInstance().nextId();
		ChatMessage item = createNewChatItem();
		item.setMsgId(msgId);
		item.setId(sessionId);
		item.setState(0);
		item.setUserId(0);
		TextInfo.Builder builder = new TextInfo.Builder();
		builder.Content(text);

		List<MessageTag> tags = new ArrayList<MessageTag>();
		// Each tag marks a span of the text by offset and length. For example, offset 6, length 4,
		// user 42 becomes a MessageTag with Type 1, Offset 6, Length 4 and Id 42L; an empty array
		// gives an empty Tags list.
		for (BBUserTagInfo userTag : userTags) {
			MessageTag.Builder tagBuilder = new MessageTag.Builder();
			// tag type 1: user mention
			tagBuilder.Type(1);
			tagBuilder.Offset(userTag.getOffset());
			tagBuilder.Length(userTag.getLength());
			tagBuilder.Id((long) userTag.getUserId());
			tags.add(tagBuilder.build());
		}

		builder.Tags(tags);

		byte[] content = getProtoBytes(builder.build().toByteArray(), "text");
		item.setContent(content);
		item.setCreateTime(TimeUtils.getCurrentMillis());
		item.setMetaTag("text");
		item.setTimestamp(TimeUtils.getCurrentSeconds());
		return item;
	}

	/**
	 * The vcard payload carries only the shared contact's user id; the item's own user id is still
	 * 0.
	 */
	private ChatMessage generateContactItem(long sessionId, int userId) {
		long msgId = MessageIdGenerator.getInstance().nextId();
		ChatMessage item = createNewChatItem();
		item.setMsgId(msgId);
		item.setId(sessionId);
		item.setState(0);
		item.setUserId(0);
		ContactInfo.Builder builder = new ContactInfo.Builder();
		builder.userid(userId);

		byte[] content = getProtoBytes(builder.build().toByteArray(), "vcard");
		item.setContent(content);
		item.setCreateTime(TimeUtils.getCurrentMillis());
		item.setMetaTag("vcard");
		item.setTimestamp(TimeUtils.getCurrentSeconds());

		return item;
	}

	private ChatMessage generateLocationItem(long sessionId, GeoPoint pois) {
		long msgId = MessageIdGenerator.getInstance().nextId();
		ChatMessage item = createNewChatItem();
		item.setMsgId(msgId);
		item.setId(sessionId);
		LocationInfo.Builder builder = new LocationInfo.Builder();
		// A null address becomes an empty memo so the builder always gets a string, and both
		// coordinates are cast to double for the LocationInfo fields.
		builder.Memo(pois.address == null ? "" : pois.address);
		builder.Latitude((double) pois.latitude);
		builder.Longitude((double) pois.longitude);
		byte[] content = getProtoBytes(builder.build().toByteArray(), "loc");
		item.setContent(content);
		item.setState(0);
		item.setUserId(0);
		item.setCreateTime(TimeUtils.getCurrentMillis());
		item.setMetaTag("loc");
		item.setTimestamp(TimeUtils.getCurrentSeconds());

		return item;
	}

	/**
	 * The value passed as stickerId by newStickerItem is stored in the stickerURL field of
	 * LocalStickerRawInfo.
	 */
	private ChatMessage generateStickerItem(long sessionId, String stickerUrl) {
		long msgId = MessageIdGenerator.getInstance().nextId();
		ChatMessage item = createNewChatItem();
		item.setMsgId(msgId);
		item.setId(sessionId);
		item.setMetaTag("sticker");
		item.setState(0);
		item.setUserId(0);

		LocalStickerRawInfo.Builder builder = new LocalStickerRawInfo.Builder();
		builder.stickerURL(stickerUrl);

		byte[] content = getProtoBytes(builder.build().toByteArray(), "sticker");
		item.setContent(content);
		item.setCreateTime(TimeUtils.getCurrentMillis());
		item.setTimestamp(TimeUtils.getCurrentSeconds());

		return item;
	}

	/**
	 * Copies the title, detail, game id, URL and thumbnail from the GameShareItem into
	 * LocalGameFormattedRawInfo, enveloped under "game.formatted".
	 */
	private ChatMessage generateGameMessageItem(long sessionId, GameShareItem gameShareItem) {
		long msgId = MessageIdGenerator.getInstance().nextId();
		ChatMessage item = createNewChatItem();
		item.setMetaTag("game.formatted");
		item.setId(sessionId);

		LocalGameFormattedRawInfo.Builder builder = new LocalGameFormattedRawInfo.Builder();
		builder.Title(gameShareItem.getTitle());
		builder.Detail(gameShareItem.getDetail());
		builder.GameId(gameShareItem.getGameId());
		builder.Url(gameShareItem.getUrl());
		builder.ThumbUrl(gameShareItem.getThumbUrl());

		byte[] content = getProtoBytes(builder.build().toByteArray(), "game.formatted");
		item.setContent(content);
		item.setMsgId(msgId);
		item.setCreateTime(TimeUtils.getCurrentMillis());
		item.setTimestamp(TimeUtils.getCurrentSeconds());
		item.setState(0);
		return item;
	}
	
	/**
	 * Encodes a shared link as LocalURLRawInfo under "url". A video share is marked only through
	 * the item's sub meta tag "video"; the envelope from the two-argument getProtoBytes carries no
	 * sub tag.
	 */
	private ChatMessage generateContentSharingItem(long sessionId, String title, String desc, String thumbUrl, String contentUrl, int serviceId, boolean isVideoShare) {
		long msgId = MessageIdGenerator.getInstance().nextId();
		ChatMessage item = createNewChatItem();
		item.setMsgId(msgId);
		item.setState(0);
		item.setCreateTime(TimeUtils.getCurrentMillis());
		item.setTimestamp(TimeUtils.getCurrentSeconds());
		item.setUserId(0);
		item.setMetaTag("url");
		if (isVideoShare) {
			item.setSubMetaTag("video");
		}
		item.setId(sessionId);
		
		LocalURLRawInfo.Builder builder = new LocalURLRawInfo.Builder();
		builder.Caption(desc);
		builder.Title(title);
		builder.URL(contentUrl);
		builder.ThumbURL(thumbUrl);
		
		// -1 means no service id
		if (serviceId != -1) {
		    builder.ServiceId(serviceId);
		}
		
		byte[] content = getProtoBytes(builder.build().toByteArray(), "url");
		item.setContent(content);

		return item;
	}

	/**
	 * Nests a LocalGameExtraInfo built from gameExtraInfo inside LocalGameURLRawInfo.
	 * gameExtraInfo is dereferenced without a check, so it must not be null.
	 */
	public ChatMessage generateGameUrlSharingItem(long sessionId,
	                                              String title,
	                                              String desc,
	                                              String thumbUrl,
	                                              String url,
	                                              int serviceId,
	                                              GameExtraInfo gameExtraInfo) {
		long msgId = MessageIdGenerator.getInstance().nextId();
		ChatMessage item = createNewChatItem();
		item.setUserId(0);
		item.setMetaTag("game.url");
		item.setId(sessionId);

		LocalGameExtraInfo.Builder builderGameExtraInfo = new LocalGameExtraInfo.Builder();
		builderGameExtraInfo.GameId(gameExtraInfo.getGameId());
		builderGameExtraInfo.OpenId(gameExtraInfo.getOpenId());
		builderGameExtraInfo.MediaTagName(gameExtraInfo.getMediaTagName());
		builderGameExtraInfo.MessageExt(gameExtraInfo.getMessageExt());

		LocalGameURLRawInfo.Builder builder = new LocalGameURLRawInfo.Builder();
		builder.Caption(desc);
		builder.Title(title);
		builder.URL(url);
		builder.ThumbURL(thumbUrl);
		builder.GameExtra(builderGameExtraInfo.build());

		// Uses the same -1 rule as generateContentSharingItem: with -1 ServiceId stays unset.
		if (serviceId != -1) {
			builder.ServiceId(serviceId);
		}

		byte[] content = getProtoBytes(builder.build().toByteArray(), "game.url");
		item.setContent(content);
		item.setMsgId(msgId);
		item.setCreateTime(TimeUtils.getCurrentMillis());
		item.setTimestamp(TimeUtils.getCurrentSeconds());
		item.setState(0);
		return item;
	}

	/**
	 * Copies the thumbnail, image URL, game id and media tag name from the GameImageItem,
	 * enveloped under "game.image".
	 */
	private ChatMessage generateGameImageItem(long sessionId, GameImageItem gameImageItem) {
		long msgId = MessageIdGenerator.getInstance().nextId();
		ChatMessage item = createNewChatItem();
		item.setMetaTag("game.image");
		item.setId(sessionId);

		LocalGameImageRawInfo.Builder builder = new LocalGameImageRawInfo.Builder();
		builder.ThumbUrl(gameImageItem.getThumbUrl());
		builder.ImageUrl(gameImageItem.getImageUrl());
		builder.GameId(gameImageItem.getGameId());
		builder.MediaTagName(gameImageItem.getMediaTagName());

		byte[] content = getProtoBytes(builder.build().toByteArray(), "game.image");
		item.setContent(content);
		item.setMsgId(msgId);
		item.setCreateTime(TimeUtils.getCurrentMillis());
		item.setTimestamp(TimeUtils.getCurrentSeconds());
		item.setState(0);
		return item;
	}
	
	/**
	 * A screenshot alert has no payload: passing null content makes getProtoBytes produce an
	 * envelope holding only the "screenshot" tag.
	 */
	private ChatMessage generateScreenShotItem(long sessionId) {
		long msgId = MessageIdGenerator.getInstance().nextId();
		ChatMessage item = createNewChatItem();
		item.setMsgId(msgId);
		item.setId(sessionId);
		item.setState(0);
		item.setUserId(0);
		byte[] content = getProtoBytes(null, "screenshot");
		item.setContent(content);
		item.setCreateTime(TimeUtils.getCurrentMillis());
		item.setMetaTag("screenshot");
		item.setTimestamp(TimeUtils.getCurrentSeconds());
		return item;
	}

	/**
	 * The duration argument is stored as the VoiceInfo TimeLength, next to the voice URL.
	 */
	private ChatMessage generateVoiceNoteItem(long sessionId, String voiceURL, int timeLength) {
		long msgId = MessageIdGenerator.getInstance().nextId();
		ChatMessage item = createNewChatItem();
		item.setMsgId(msgId);
		item.setId(sessionId);

		item.setState(0);
		item.setUserId(0);
		
		VoiceInfo.Builder builder = new VoiceInfo.Builder();
		builder.VoiceUrl(voiceURL);
		builder.TimeLength(timeLength);

		byte[] content = getProtoBytes(builder.build().toByteArray(), "vn");
		item.setContent(content);
		item.setCreateTime(TimeUtils.getCurrentMillis());
		item.setMetaTag("vn");
		item.setTimestamp(TimeUtils.getCurrentSeconds());
		return item;
	}

	/**
	 * Returns bytes that are already enveloped under "img" with the caption as SubTag, so
	 * generateImageItem stores them as content without wrapping them again.
	 */
	private byte[] generateImage(String thumbURL, String url, int width, int height, String caption) {
		ImageInfo.Builder builder = new ImageInfo.Builder();
		builder.ThumbUrl(thumbURL);
		builder.ImageUrl(url);
		builder.ImageWidth(width);
		builder.ImageHeight(height);
		return getProtoBytes(builder.build().toByteArray(), "img", caption);
	}

	/**
	 * Unlike the other helpers, this one receives finished envelope bytes. The caption is also
	 * kept as the item's sub meta tag.
	 */
	private ChatMessage generateImageItem(long sessionId, byte[] imageContent, String caption) {
		long msgId = MessageIdGenerator.getInstance().nextId();
		ChatMessage item = createNewChatItem();
		item.setMsgId(msgId);
		item.setId(sessionId);

		item.setState(0);
		item.setUserId(0);
		item.setContent(imageContent);
		item.setCreateTime(TimeUtils.getCurrentMillis());
		item.setMetaTag("img");
		item.setTimestamp(TimeUtils.getCurrentSeconds());
		item.setSubMetaTag(caption);
		return item;
	}

	/**
	 * The JSON string is turned into a LocalWebRawInfo by encodeWebJson. The sender is set to the
	 * current user's id rather than 0. If the JSON fails to parse, richText is null and the
	 * envelope holds only the "web" tag.
	 */
	public ChatMessage generateRichTextItem(long sessionId, String content) {
		long msgId = MessageIdGenerator.getInstance().nextId();
		ChatMessage item = createNewChatItem();
		item.setMetaTag("web");
		item.setUserId(MyUserInfoManager.getInstance().getUserId());
		byte[] richText = ShareMessageEncoder.encodeWebJson(content);
		byte[] pbuff = getProtoBytes(richText, "web");
		item.setContent(pbuff);
		item.setId(sessionId);
		item.setMsgId(msgId);
		item.setCreateTime(TimeUtils.getCurrentMillis());
		item.setTimestamp(TimeUtils.getCurrentSeconds());
		item.setState(0);
		return item;
	}
	
	/**
	 * Every message made here is a DiscussionChatItem, so each setter the helpers call writes
	 * straight into the new BBDiscussionChatMsgInfo.
	 */
	public ChatMessage createNewChatItem() {
		return new DiscussionChatItem(new BBDiscussionChatMsgInfo());	
	}

	/**
	 * Envelope variant that also records a sub tag; only generateImage uses it, passing the
	 * caption.
	 */
	public byte[] getProtoBytes(byte[] content, String MetaTag, String SubMetaTag) {
		ChatItemInfo.Builder builder1 = new ChatItemInfo.Builder();
		// Null content is skipped rather than wrapped, so the envelope then holds just the tags;
		// the screenshot item relies on this.
		if (content != null) {
			builder1.content(ByteString.of(content));
		}
		builder1.Tag(MetaTag);
		builder1.SubTag(SubMetaTag);
		return builder1.build().toByteArray();
	}

	/**
	 * Envelope without a sub tag, used by every helper except generateImage.
	 */
	public byte[] getProtoBytes(byte[] content, String MetaTag) {
		ChatItemInfo.Builder builder1 = new ChatItemInfo.Builder();
		if (content != null) {
			builder1.content(ByteString.of(content));
		}
		builder1.Tag(MetaTag);
		return builder1.build().toByteArray();
	}
}

/*
 * Encodes share payloads into protobuf bytes for DefaultChatItemFactory, which wraps them in its
 * ChatItemInfo envelope. encodeWebJson maps a JSON object of web share fields onto
 * LocalWebRawInfo. encodeForumShare builds a LocalForumShareInfo with exactly one attachment: a
 * URL attachment for share type 2, or an image attachment through encodeForumImage for any other
 * type. The image attachment is marked "gif" for share type 4 and "image" for every other type.
 */
package com.veltenex.chat;

import LocalApp.AuthCache.LocalForumShareAttachment;
import LocalApp.AuthCache.LocalForumShareAttachmentRawImage;
import LocalApp.AuthCache.LocalForumShareAttachmentRawUrl;
import LocalApp.AuthCache.LocalForumShareInfo;
import LocalApp.AuthCache.LocalWebRawInfo;

import com.veltenex.chat.item.ForumItem;
import com.veltenex.util.AppLog;
import com.squareup.wire.ByteString;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShareMessageEncoder {

	/**
	 * Every key is required: getString and getBoolean throw JSONException for a missing or
	 * mistyped key, which is logged and turned into a null return.
	 */
	public static byte[] encodeWebJson(String jsonstr) {
		try {
			JSONObject json = new JSONObject(jsonstr);
			LocalWebRawInfo.Builder builder = new LocalWebRawInfo.Builder();
			builder.Data(json.getString("data"));
			// The JSON booleans become ints, so "allowForwarding": true gives Forwarding 1 and
			// "big": false gives Layout 0.
			builder.Forwarding((json.getBoolean("allowForwarding") ? 1 : 0));
			builder.Layout((json.getBoolean("big") ? 1 : 0));
			builder.Tag(json.getString("tag"));
			builder.Title(json.getString("title"));
			builder.ThumbURL(json.getString("img"));
			builder.Text(json.getString("text"));
			return builder.build().toByteArray();
		} catch (JSONException e) {
			AppLog.error("Error Parsing Information %s", e);
			return null;
		}	
	}
	
	public static byte[] encodeForumShare(ForumItem forumItem) {
		// Share type 2 is a link share: the header fields go into LocalForumShareInfo and the
		// thumbnail and URL go into a nested URL attachment.
		if (forumItem.getShareType() == 2) {
			String title = forumItem.getTitle();
			String content = forumItem.getContent();
			int bartId = forumItem.getBarId();
			long threadId = forumItem.getThreadId();
			long postId = forumItem.getPostId();
			String imgUrl = forumItem.getThumbUrl();
			String contentUrl = forumItem.getUrl();
			String coverId = forumItem.getCoverId();
			String countryCode = forumItem.getCountryCode();

			LocalForumShareInfo.Builder shareInfoBuilder = new LocalForumShareInfo.Builder();
			shareInfoBuilder.barid(bartId);
			shareInfoBuilder.threadid(threadId);
			shareInfoBuilder.postid(postId);
			shareInfoBuilder.title(title);
			shareInfoBuilder.content(content);
			shareInfoBuilder.barCoverImgID(coverId);
			shareInfoBuilder.countryCode(countryCode);

			// attachment
			LocalForumShareAttachmentRawUrl.Builder builder = new LocalForumShareAttachmentRawUrl.Builder();
			builder.thumbUrl(imgUrl);
			builder.url(contentUrl);

			// The attachment holds the serialized LocalForumShareAttachmentRawUrl as a ByteString
			// under tag "url", so readers must decode it according to that tag.
			LocalForumShareAttachment.Builder shareAttachmentBuilder = new LocalForumShareAttachment.Builder();
			shareAttachmentBuilder.tag("url");
			shareAttachmentBuilder.info(ByteString.of(builder.build().toByteArray()));
			List<LocalForumShareAttachment> shareList = new ArrayList<LocalForumShareAttachment>();
			shareList.add(shareAttachmentBuilder.build());

			shareInfoBuilder.attachment(shareList);
			return shareInfoBuilder.build().toByteArray();
		} else if ( forumItem.getShareType() == 4 ){
			return encodeForumImage(forumItem.getTitle(), forumItem.getContent(),
					forumItem.getBarId(), forumItem.getThreadId(), forumItem.getPostId(), forumItem.getImageId(),
					forumItem.getCoverId(), forumItem.getCountryCode(), "gif");
		} else {
			return encodeForumImage(forumItem.getTitle(), forumItem.getContent(),
					forumItem.getBarId(), forumItem.getThreadId(), forumItem.getPostId(), forumItem.getImageId(),
					forumItem.getCoverId(), forumItem.getCountryCode(), "image");
		}
	}

	/**
	 * Writes the same header fields as the type-2 branch, but the single attachment holds only the
	 * image id as filename, tagged "image", with version in metaInfo to tell gif from still
	 * images.
	 */
	private static byte[] encodeForumImage(String title, String content,
			int bartId, long threadId, long postId, String imageId,
			String coverId, String countryCode, String version) {
		LocalForumShareInfo.Builder shareInfoBuilder = new LocalForumShareInfo.Builder();
		shareInfoBuilder.barid(bartId);
		shareInfoBuilder.threadid(threadId);
		shareInfoBuilder.postid(postId);
		shareInfoBuilder.title(title);
		shareInfoBuilder.content(content);
		shareInfoBuilder.barCoverImgID(coverId);
		shareInfoBuilder.countryCode(countryCode);

		LocalForumShareAttachmentRawImage.Builder builder = new LocalForumShareAttachmentRawImage.Builder();
		builder.filename(imageId);

		LocalForumShareAttachment.Builder shareAttachmentBuilder = new LocalForumShareAttachment.Builder();
		shareAttachmentBuilder.tag("image");
		shareAttachmentBuilder.metaInfo(version);
		shareAttachmentBuilder.info(ByteString.of(builder.build().toByteArray()));
		List<LocalForumShareAttachment> shareList = new ArrayList<LocalForumShareAttachment>();
		shareList.add(shareAttachmentBuilder.build());

		shareInfoBuilder.attachment(shareList);

		return shareInfoBuilder.build().toByteArray();
	}

}

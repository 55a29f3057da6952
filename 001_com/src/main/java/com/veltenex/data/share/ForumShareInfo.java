package com.veltenex.data.share;

import android.text.TextUtils;

import com.veltenex.chat.item.ForumImageType;
import com.veltenex.util.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A forum (bar) thread or post shared to buzz: the bar, thread and post it points at, its title and
 * text, and the image (an image id) or link (a URL with its thumbnail) it carries. It travels as the
 * same JSON transfer string as the chat's ForumItem, so a share can pass between buzz and chat.
 * The attachment type is 1 for an image, 2 for a URL, 3 with no attachment, 4 for a GIF image (the
 * chat item's share_type); the share type tells what was shared: 1 a new thread, 2 a new post,
 * else an existing post.
 */
public class ForumShareInfo {

	private String title;
	private String content;
	private String thumbUrl;
	private String imageId;
	private String countryCode;
	private String url;
	private String coverId;
	private int barId;
	private int attachmentType = 3;
	private long threadId;
	private long postId;
	private int shareType;
	/** The sharer's own words on the shared thread; the chat's ForumItem reads them as its comment. */
	private String message;

	public ForumShareInfo() {
	}

	public static ForumShareInfo createUrlShare(String title, String content, String thumbUrl, String url,
			int barId, long threadId, long postId, String countryCode, String coverId, Integer shareType) {
		ForumShareInfo info = create(title, content, barId, threadId, postId, countryCode, coverId, shareType);
		info.thumbUrl = thumbUrl;
		info.url = url;
		info.attachmentType = 2;
		return info;
	}

	public static ForumShareInfo createLinkShare(String title, String content, String thumbUrl, String url,
			int barId, long threadId, long postId, String countryCode, String coverId, Integer shareType) {
		return createUrlShare(title, content, thumbUrl, url, barId, threadId, postId, countryCode, coverId, shareType);
	}

	public static ForumShareInfo createImageShare(boolean isGif, String title, String content, String imageId,
			int barId, long threadId, long postId, String countryCode, String coverId, Integer shareType) {
		ForumShareInfo info = create(title, content, barId, threadId, postId, countryCode, coverId, shareType);
		info.imageId = imageId;
		info.attachmentType = isGif ? 4 : 1;
		return info;
	}

	private static ForumShareInfo create(String title, String content, int barId, long threadId, long postId,
			String countryCode, String coverId, Integer shareType) {
		ForumShareInfo info = new ForumShareInfo();
		info.title = title;
		info.setContent(content);
		info.barId = barId;
		info.threadId = threadId;
		info.postId = postId;
		info.countryCode = countryCode;
		info.coverId = coverId;
		info.shareType = shareType != null ? shareType : 0;
		return info;
	}

	/** Content is capped at 100 characters, as in the chat's forum item. */
	private void setContent(String content) {
		if (content != null && content.length() > 100) {
			this.content = content.substring(0, 100);
		} else {
			this.content = content;
		}
	}

	public String toTransferString() {
		JSONObject node = new JSONObject();
		try {
			node.put("title", title);
			node.put("content", content);
			node.put("thumb", thumbUrl);
			node.put("image_id", imageId);
			node.put("country_code", countryCode);
			node.put("url", url);
			node.put("bar_id", barId);
			node.put("thread_id", threadId);
			node.put("post_id", postId);
			node.put("share_type", attachmentType);
			node.put("cover_id", coverId);
			node.put("post_type", shareType);
			node.put("user_comment", message);
		} catch (JSONException e) {
			AppLog.logException(e);
		}
		return node.toString();
	}

	public void fromTransferString(String packedInfo) {
		if (packedInfo == null) {
			return;
		}
		try {
			JSONObject node = new JSONObject(packedInfo);
			title = node.optString("title");
			setContent(node.optString("content"));
			thumbUrl = node.optString("thumb");
			imageId = node.optString("image_id");
			countryCode = node.optString("country_code");
			url = node.optString("url");
			barId = node.optInt("bar_id");
			threadId = node.optLong("thread_id");
			postId = node.optLong("post_id");
			attachmentType = node.optInt("share_type");
			coverId = node.optString("cover_id");
			shareType = node.optInt("post_type");
			message = node.optString("user_comment");
		} catch (JSONException e) {
			AppLog.logException(e);
		}
	}

	/** A thumbnail URL wins over an image id, which wins over the bar's own image. */
	public ForumImageType getImageType() {
		if (!TextUtils.isEmpty(thumbUrl)) {
			return ForumImageType.URL_IMAGE;
		} else if (!TextUtils.isEmpty(imageId)) {
			return ForumImageType.IMAGE_ID_IMAGE;
		}
		return ForumImageType.BAR_ID_IMAGE;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getDescription() {
		return content;
	}

	public String getThumbUrl() {
		return thumbUrl;
	}

	/** The image a URL share shows: its thumbnail. */
	public String getImageUrl() {
		return thumbUrl;
	}

	public String getUrl() {
		return url;
	}

	public String getImageId() {
		return imageId;
	}

	public String getFilename() {
		return imageId;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public String getBarCoverImgId() {
		return coverId;
	}

	public String getBarImageId() {
		return coverId;
	}

	public int getBarId() {
		return barId;
	}

	public int getForumId() {
		return barId;
	}

	public long getThreadId() {
		return threadId;
	}

	public long getPostId() {
		return postId;
	}

	public int getAttachmentType() {
		return attachmentType;
	}

	public int getShareType() {
		return shareType;
	}

	public int getPostType() {
		return shareType;
	}
}

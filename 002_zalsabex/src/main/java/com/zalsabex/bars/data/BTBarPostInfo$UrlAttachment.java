/*
 * Value holder for one URL attachment decoded from a post, set once in the constructor; each
 * getter returns its stored field as given, except the thumbnail URL.
 */
package com.zalsabex.bars.data;

import com.veltenex.util.TextUtil;

public class BTBarPostInfo$UrlAttachment {
	private String url;
	private String title;
	private String description;
	private String thumbUrl;
	private String type;

	public BTBarPostInfo$UrlAttachment(String url, String title, String desc,
			String thumbUrl, String type) {
		this.url = url;
		this.title = title;
		this.description = desc;
		this.thumbUrl = thumbUrl;
		this.type = type;
	}
	
	public String getUrl() {
		return url;
	}
	
	public String getTitle() {
		return title;
	}
	
	public String getDescription() {
		return description;
	}

	/**
	 * A null thumbnail comes back as an empty string; any other value goes through
	 * TextUtil.normalizeUrl on every call.
	 */
	public String getThumbUrl() {
		return thumbUrl == null ? "" : TextUtil.normalizeUrl(thumbUrl);
	}

	public String getType() {
		return type;
	}
}

/*
 * Holds one pending Facebook share: its type, its content (text, a local image path or a link), an
 * optional description set after construction, and the buzz item id it came from.
 */
package com.zalsabex.buzz.facebook;

public class BBFBShareItem {

	private long shareId;
	private BBFBBuzzShareType type;
	private String content;
	private String description;
	
	public BBFBShareItem(BBFBBuzzShareType type, String content, long shareId) {
		super();

		this.type = type;
		this.content = content;
		this.shareId = shareId;
	}
	
	public long getShareId() {
		return shareId;
	}
	
	public BBFBBuzzShareType getType() {
		return type;
	}
	
	public String getContent() {
		return content;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public String getDescription() {
		return this.description;
	}
}

/*
 * Mutable builder for BadgeInfo that carries a title and five integer fields. Its setters chain
 * and return the builder, the copy constructor clones an existing message, and build hands the
 * builder straight to the message constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class BadgeInfo$Builder extends Message.Builder<BadgeInfo> {
	
	public String title;
	public Integer level;
	public Integer singer;
	public Integer update_time;
	public Integer start;
	public Integer expire;
	
	public BadgeInfo$Builder() {
		
	}
	
	public BadgeInfo$Builder(BadgeInfo message) {
		// Also carries over the message's unknown fields; a null message leaves all six fields
		// null.
		super(message);
		if (message == null) {
			return;
		}
		this.title        = message.title;
		this.level        = message.level;
		this.singer      = message.singer;
		this.update_time   = message.update_time;
		this.start   = message.start;
		this.expire  = message.expire;
	}
	
	public final BadgeInfo$Builder title(String title) {
		this.title = title;
		return this;
	}
	
	public final BadgeInfo$Builder level(Integer level) {
		this.level = level;
		return this;
	}
	
	public final BadgeInfo$Builder singer(Integer singer) {
		this.singer = singer;
		return this;
	}
	
	public final BadgeInfo$Builder update_time(Integer update_time) {
		this.update_time = update_time;
		return this;
	}
	
	public final BadgeInfo$Builder start(Integer start) {
		this.start = start;
		return this;
	}
	
	public final BadgeInfo$Builder expire(Integer expire) {
		this.expire = expire;
		return this;
	}
	
	@Override
	public final BadgeInfo build() {
		// No BadgeInfo field is marked REQUIRED, so there is nothing to check and an empty builder
		// is accepted.
		return new BadgeInfo(this);
	}
	
}

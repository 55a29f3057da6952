/*
 * Mutable builder for MemberTitleTemplate. TemplateName and the Title list are set through
 * chaining setters, and build passes the builder to the message's package-private constructor.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class MemberTitleTemplate$Builder extends Message.Builder<MemberTitleTemplate> {
	public String TemplateName;
	public List<String> Title;

	public MemberTitleTemplate$Builder() {

	}

	public MemberTitleTemplate$Builder(MemberTitleTemplate message) {
		super(message);
		if (message == null) {
			return;
		}
		this.TemplateName = message.TemplateName;
		// Title is copied into a new ArrayList so edits made through this builder do not change
		// the source message.
		this.Title = (message.Title == null ? null : new java.util.ArrayList<>(message.Title));
	}

	public final MemberTitleTemplate$Builder TemplateName(String value) {
		this.TemplateName = value;
		return this;
	}

	public final MemberTitleTemplate$Builder Title(List<String> value) {
		this.Title = checkForNulls(value);
		return this;
	}

	public final MemberTitleTemplate build() {
		return new MemberTitleTemplate(this);
	}

}

/*
 * Mutable builder that collects the five UpdateBuzzComment fields through chainable setters and
 * turns them into an immutable message. It can start empty or be seeded from an existing message.
 * build runs the required-field check before the message constructor copies each field across.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class UpdateBuzzComment$Builder extends
		Message.Builder<UpdateBuzzComment> {
	public String RequestId;
	public Integer ClubId;
	public Long BuzzId;
	public Long CommentId;
	public Integer commenttype;

	public UpdateBuzzComment$Builder() {
	}

	/**
	 * Copy constructor; a null message leaves all five fields null, so build would then fail the
	 * required-field check.
	 */
	public UpdateBuzzComment$Builder(UpdateBuzzComment message) {
		super(message);
		if (message != null) {
			this.RequestId = message.RequestId;
			this.ClubId = message.ClubId;
			this.BuzzId = message.BuzzId;
			this.CommentId = message.CommentId;
			this.commenttype = message.commenttype;
		}

	}

	public final UpdateBuzzComment$Builder RequestId(String value) {
		this.RequestId = value;
		return this;
	}

	public final UpdateBuzzComment$Builder ClubId(Integer value) {
		this.ClubId = value;
		return this;
	}

	public final UpdateBuzzComment$Builder BuzzId(Long value) {
		this.BuzzId = value;
		return this;
	}

	public final UpdateBuzzComment$Builder CommentId(Long value) {
		this.CommentId = value;
		return this;
	}

	public final UpdateBuzzComment$Builder commenttype(Integer value) {
		this.commenttype = value;
		return this;
	}

	/**
	 * Wire's checkRequiredFields rejects the build if ClubId, BuzzId, CommentId or commenttype is
	 * still null; RequestId is optional and may stay null.
	 */
	public final UpdateBuzzComment build() {
		this.checkRequiredFields();
		return new UpdateBuzzComment(this);
	}
}

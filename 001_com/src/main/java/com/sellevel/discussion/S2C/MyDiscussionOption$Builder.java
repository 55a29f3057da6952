/*
 * Fluent builder for MyDiscussionOption. DiscussionId must be set before build, while Option may
 * stay null; each setter returns the builder for chaining.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;

public final class MyDiscussionOption$Builder extends Message.Builder<MyDiscussionOption> {

	public Long DiscussionId;

	public Integer Option;

	public MyDiscussionOption$Builder() {
	}

	/**
	 * Copies both values from an existing message; a null message leaves them unset.
	 */
	public MyDiscussionOption$Builder(MyDiscussionOption message) {
		super(message);
		if (message == null) return;
		this.DiscussionId = message.DiscussionId;
		this.Option = message.Option;
	}

	/**
	 * Required 
	 */
	public final MyDiscussionOption$Builder DiscussionId(Long DiscussionId) {
		this.DiscussionId = DiscussionId;
		return this;
	}

	public final MyDiscussionOption$Builder Option(Integer Option) {
		this.Option = Option;
		return this;
	}

	@Override
	public final MyDiscussionOption build() {
		// Wire's required-field check throws if DiscussionId is null; a null Option passes because
		// its field is not marked REQUIRED.
		checkRequiredFields();
		return new MyDiscussionOption(this);
	}
}

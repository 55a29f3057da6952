/*
 * Immutable Wire message pairing a required 64-bit discussion id (tag 1) with an optional 32-bit
 * option value (tag 2). It is built through MyDiscussionOption$Builder. Equals compares both
 * fields, with null equal only to null, and the hash is cached after its first computation.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class MyDiscussionOption extends Message {

	/**
	 * Zero defaults for both fields; the constructor does not apply them in place of null.
	 */
	public static final Long DEFAULT_DISCUSSIONID = 0L;
	public static final Integer DEFAULT_OPTION = 0;

	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long DiscussionId;

	/**
	 * This field has no label, so it is optional and may be null in a built message.
	 */
	@ProtoField(tag = 2, type = INT32)
	public final Integer Option;

	MyDiscussionOption(MyDiscussionOption$Builder builder) {
		super(builder);
		this.DiscussionId = builder.DiscussionId;
		this.Option = builder.Option;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof MyDiscussionOption)) return false;
		MyDiscussionOption o = (MyDiscussionOption) other;
		return equals(DiscussionId, o.DiscussionId)
				&& equals(Option, o.Option);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// For example, DiscussionId 5 with a null Option hashes to 5*37+0 = 185.
			result = DiscussionId != null ? DiscussionId.hashCode() : 0;
			result = result * 37 + (Option != null ? Option.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}

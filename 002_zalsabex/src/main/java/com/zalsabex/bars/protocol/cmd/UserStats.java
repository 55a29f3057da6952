/*
 * Immutable Wire protocol-buffer message holding one user's id, thread, post, comment and like
 * counts, and a disable flag, under tags 1 to 6. A Builder collects the values through chained
 * setters, and build hands the builder to the package-private constructor. The constructor copies
 * each field without substituting defaults, so anything never set stays null. equals and hashCode
 * both walk the six fields in tag order, so equal messages always get equal hashes.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserStats extends Message {

	/**
	 * Defaults the schema gives the six fields; the constructor never applies them, so reading an
	 * unset field yields null.
	 */
	public static final Integer DEFAULT_USERID = 0;
	public static final Integer DEFAULT_THREADCOUNT = 0;
	public static final Integer DEFAULT_POSTCOUNT = 0;
	public static final Integer DEFAULT_COMMENTCOUNT = 0;
	public static final Integer DEFAULT_LIKECOUNT = 0;
	public static final Boolean DEFAULT_ISDISABLE = false;

	@ProtoField(tag = 1, type = Datatype.INT32)
	public final Integer userid;

	@ProtoField(tag = 2, type = Datatype.INT32)
	public final Integer threadcount;

	@ProtoField(tag = 3, type = Datatype.INT32)
	public final Integer postcount;

	@ProtoField(tag = 4, type = Datatype.INT32)
	public final Integer commentcount;

	@ProtoField(tag = 5, type = Datatype.INT32)
	public final Integer likecount;

	@ProtoField(tag = 6, type = Datatype.BOOL)
	public final Boolean isdisable;

	UserStats(Builder builder) {
		super(builder);
		this.userid = builder.userid;
		this.threadcount = builder.threadcount;
		this.postcount = builder.postcount;
		this.commentcount = builder.commentcount;
		this.likecount = builder.likecount;
		this.isdisable = builder.isdisable;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof UserStats))
			return false;
		UserStats o = (UserStats) other;
		// Fields are compared in tag order, and the first mismatch ends the check.
		return equals(userid, o.userid) && equals(threadcount, o.threadcount) && equals(postcount, o.postcount)
				&& equals(commentcount, o.commentcount) && equals(likecount, o.likecount)
				&& equals(isdisable, o.isdisable);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// A result of zero looks the same as a value not yet cached, so a message whose fields all
		// hash to zero is recomputed on every call. Overflow from the repeated multiply by 37
		// wraps silently in int arithmetic. For example, userid 7 with the rest null is multiplied
		// by 37 five times, giving 485,407,699. An isdisable of true adds 1231 at the last step,
		// and false adds 1237.
		if (result == 0) {
			result = userid != null ? userid.hashCode() : 0;
			result = result * 37 + (threadcount != null ? threadcount.hashCode() : 0);
			result = result * 37 + (postcount != null ? postcount.hashCode() : 0);
			result = result * 37 + (commentcount != null ? commentcount.hashCode() : 0);
			result = result * 37 + (likecount != null ? likecount.hashCode() : 0);
			result = result * 37 + (isdisable != null ? isdisable.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<UserStats> {

		public Integer userid;
		public Integer threadcount;
		public Integer postcount;
		public Integer commentcount;
		public Integer likecount;
		public Boolean isdisable;

		public Builder() {
		}

		/**
		 * Copies every field from an existing message so that one value can be changed and the
		 * message rebuilt; a null message leaves all six fields null.
		 */
		public Builder(UserStats message) {
			super(message);
			if (message == null)
				return;
			this.userid = message.userid;
			this.threadcount = message.threadcount;
			this.postcount = message.postcount;
			this.commentcount = message.commentcount;
			this.likecount = message.likecount;
			this.isdisable = message.isdisable;
		}

		public Builder userid(Integer userid) {
			this.userid = userid;
			return this;
		}

		public Builder threadcount(Integer threadcount) {
			this.threadcount = threadcount;
			return this;
		}

		public Builder postcount(Integer postcount) {
			this.postcount = postcount;
			return this;
		}

		public Builder commentcount(Integer commentcount) {
			this.commentcount = commentcount;
			return this;
		}

		public Builder likecount(Integer likecount) {
			this.likecount = likecount;
			return this;
		}

		public Builder isdisable(Boolean isdisable) {
			this.isdisable = isdisable;
			return this;
		}

		@Override
		public UserStats build() {
			return new UserStats(this);
		}
	}

}

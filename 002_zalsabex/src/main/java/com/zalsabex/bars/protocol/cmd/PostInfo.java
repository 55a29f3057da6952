/*
 * Immutable protobuf message of eleven integer fields and one byte-string field, each tagged for
 * the wire format. Callers set values on the nested Builder, either directly or by copying an
 * existing PostInfo, then call build(), which passes the builder to the constructor that copies
 * every field across. equals and hashCode cover the same twelve fields, so the constructor, equals
 * and hashCode must stay in step.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PostInfo extends Message {

	/**
	 * These constants hold the zero value of each field's type, which is the protobuf default for
	 * an absent scalar. build() does not apply them, so a field never set on the builder stays
	 * null.
	 */
	public static final Integer DEFAULT_BARID = 0;
	public static final Integer DEFAULT_USERID = 0;
	public static final Long DEFAULT_THREADID = (long) 0;
	public static final Long DEFAULT_POSTID = (long) 0;
	public static final Integer DEFAULT_ADDTIME = 0;
	public static final Integer DEFAULT_UPDATETIME = 0;
	public static final ByteString DEFAULT_PROTOINFO = ByteString.EMPTY;
	public static final Integer DEFAULT_INDEX = 0;
	public static final Integer DEFAULT_COMMENTCOUNT = 0;
	public static final Integer DEFAULT_STATTIME = 0;
	public static final Integer DEFAULT_STATUS = 0;
	public static final Integer DEFAULT_LIKECOUNT = 0;

	/**
	 * Tags identify fields in the encoded bytes, so renumbering a tag makes peers that use the old
	 * numbering misread or drop the field.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer barid;

	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer userid;

	@ProtoField(tag = 3, type = Message.Datatype.INT64)
	public final Long threadid;

	@ProtoField(tag = 4, type = Message.Datatype.INT64)
	public final Long postid;

	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public final Integer addtime;

	@ProtoField(tag = 6, type = Message.Datatype.INT32)
	public final Integer updatetime;

	@ProtoField(tag = 7, type = Message.Datatype.BYTES)
	public final ByteString protoinfo;

	@ProtoField(tag = 8, type = Message.Datatype.INT32)
	public final Integer index;

	@ProtoField(tag = 9, type = Message.Datatype.INT32)
	public final Integer commentcount;

	@ProtoField(tag = 10, type = Message.Datatype.INT32)
	public final Integer stattime;

	@ProtoField(tag = 11, type = Message.Datatype.INT32)
	public final Integer status;

	@ProtoField(tag = 12, type = Message.Datatype.INT32)
	public final Integer likecount;

	/**
	 * Package-private, so code outside this package gets instances only from Builder.build(). Each
	 * field reference is copied as is, nulls included.
	 */
	PostInfo(Builder builder) {
		super(builder);
		this.barid = builder.barid;
		this.userid = builder.userid;
		this.threadid = builder.threadid;
		this.postid = builder.postid;
		this.addtime = builder.addtime;
		this.updatetime = builder.updatetime;
		this.protoinfo = builder.protoinfo;
		this.index = builder.index;
		this.commentcount = builder.commentcount;
		this.stattime = builder.stattime;
		this.status = builder.status;
		this.likecount = builder.likecount;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof PostInfo)) {
			return false;
		}
		PostInfo o = (PostInfo) other;
		// Equal only when all twelve fields match. A field added later must also go here and into
		// hashCode.
		return equals(barid, o.barid) && equals(userid, o.userid) && equals(threadid, o.threadid)
				&& equals(postid, o.postid) && equals(addtime, o.addtime) && equals(updatetime, o.updatetime)
				&& equals(protoinfo, o.protoinfo) && equals(index, o.index) && equals(commentcount, o.commentcount)
				&& equals(stattime, o.stattime) && equals(status, o.status) && equals(likecount, o.likecount);
	}

	@Override
	public int hashCode() {
		// The inherited hashCode field caches the result, with 0 meaning not yet computed. A
		// message with every field null therefore hashes to 0 and is recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result = barid != null ? barid.hashCode() : 0;
			// Multiplying by 37 before each addition makes field order count: barid 1 and userid 2
			// give 1, then 39. The reverse gives 2, then 75, before the remaining steps.
			result = result * 37 + (userid != null ? userid.hashCode() : 0);
			result = result * 37 + (threadid != null ? threadid.hashCode() : 0);
			result = result * 37 + (postid != null ? postid.hashCode() : 0);
			result = result * 37 + (addtime != null ? addtime.hashCode() : 0);
			result = result * 37 + (updatetime != null ? updatetime.hashCode() : 0);
			result = result * 37 + (protoinfo != null ? protoinfo.hashCode() : 0);
			result = result * 37 + (index != null ? index.hashCode() : 0);
			result = result * 37 + (commentcount != null ? commentcount.hashCode() : 0);
			result = result * 37 + (stattime != null ? stattime.hashCode() : 0);
			result = result * 37 + (status != null ? status.hashCode() : 0);
			result = result * 37 + (likecount != null ? likecount.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<PostInfo> {

		public Integer barid;
		public Integer userid;
		public Long threadid;
		public Long postid;
		public Integer addtime;
		public Integer updatetime;
		public ByteString protoinfo;
		public Integer index;
		public Integer commentcount;
		public Integer stattime;
		public Integer status;
		public Integer likecount;

		public Builder() {
		}

		/**
		 * Seeds a builder from an existing message so that some fields can be changed and a new
		 * PostInfo built. A null message leaves every field null.
		 */
		public Builder(PostInfo message) {
			super(message);
			if (message == null) {
				return;
			}
			this.barid = message.barid;
			this.userid = message.userid;
			this.threadid = message.threadid;
			this.postid = message.postid;
			this.addtime = message.addtime;
			this.updatetime = message.updatetime;
			this.protoinfo = message.protoinfo;
			this.index = message.index;
			this.commentcount = message.commentcount;
			this.stattime = message.stattime;
			this.status = message.status;
			this.likecount = message.likecount;
		}

		public Builder barid(Integer barid) {
			this.barid = barid;
			return this;
		}

		public Builder userid(Integer userid) {
			this.userid = userid;
			return this;
		}

		public Builder threadid(Long threadid) {
			this.threadid = threadid;
			return this;
		}

		public Builder postid(Long postid) {
			this.postid = postid;
			return this;
		}

		public Builder addtime(Integer addtime) {
			this.addtime = addtime;
			return this;
		}

		public Builder updatetime(Integer updatetime) {
			this.updatetime = updatetime;
			return this;
		}

		public Builder protoinfo(ByteString protoinfo) {
			this.protoinfo = protoinfo;
			return this;
		}

		public Builder index(Integer index) {
			this.index = index;
			return this;
		}

		public Builder commentcount(Integer commentcount) {
			this.commentcount = commentcount;
			return this;
		}

		public Builder stattime(Integer stattime) {
			this.stattime = stattime;
			return this;
		}

		public Builder status(Integer status) {
			this.status = status;
			return this;
		}

		public Builder likecount(Integer likecount) {
			this.likecount = likecount;
			return this;
		}

		/**
		 * Builds a new message from the current values without checking any field, so an empty
		 * builder gives a PostInfo with all fields null.
		 */
		@Override
		public PostInfo build() {
			return new PostInfo(this);
		}
	}
}

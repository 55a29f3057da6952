/*
 * Describes a delete request for one comment on a buzz as an immutable Wire protobuf message.
 * Besides the optional request id, it carries four required numeric values: club id, buzz id,
 * comment id and a comment type. The Builder collects them, and build checks that all four are
 * present; only then does it hand the builder to the private constructor. Equality and the cached
 * hash use all five fields in declaration order.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DeleteBuzzComment extends Message
{
	public static final String DEFAULT_REQUESTID = "";
	/**
	 * Each default is zero, but the constructor ignores these constants, so they do not fill gaps;
	 * required fields must be set explicitly.
	 */
	public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);
	public static final Long DEFAULT_BUZZID = Long.valueOf(0L);
	public static final Long DEFAULT_COMMENTID = Long.valueOf(0L);
	public static final Integer DEFAULT_COMMENTTYPE = Integer.valueOf(0);

	@ProtoField(tag=1, type=Datatype.STRING)
	public final String RequestId;

	@ProtoField(tag=2, type=Datatype.INT32, label=Message.Label.REQUIRED)
	public final Integer ClubId;

	@ProtoField(tag=3, type=Datatype.INT64, label=Message.Label.REQUIRED)
	public final Long BuzzId;

	@ProtoField(tag=4, type=Datatype.INT64, label=Message.Label.REQUIRED)
	public final Long CommentId;

	/**
	 * Only a 32-bit integer is stored; the code gives its values no meaning and accepts any
	 * number, including zero.
	 */
	@ProtoField(tag=5, type=Datatype.INT32, label=Message.Label.REQUIRED)
	public final Integer commenttype;

	private DeleteBuzzComment(Builder builder)
	{
		super(builder);
		this.RequestId = builder.RequestId;
		this.ClubId = builder.ClubId;
		this.BuzzId = builder.BuzzId;
		this.CommentId = builder.CommentId;
		this.commenttype = builder.commenttype;
	}

	public boolean equals(Object obj)
	{
		if (obj == this)
		{
			return true;
		}
		if (!(obj instanceof DeleteBuzzComment))
		{
			return false;
		}
		DeleteBuzzComment o = (DeleteBuzzComment)obj;
		return (equals(this.RequestId, o.RequestId)) && (equals(this.ClubId, o.ClubId)) && (equals(this.BuzzId, o.BuzzId)) && (equals(this.CommentId, o.CommentId)) && (equals(this.commenttype, o.commenttype));
	}

	public int hashCode()
	{
		int result = this.hashCode;
		// The five field hashes are folded with factor 37 in declaration order, so order matters.
		// Example: BuzzId 1 with CommentId 2 and the same message with the two swapped differ by
		// 36 at that step.
		if (result == 0)
		{
			result = this.RequestId != null ? this.RequestId.hashCode() : 0;
			result = result * 37 + (this.ClubId != null ? this.ClubId.hashCode() : 0);
			result = result * 37 + (this.BuzzId != null ? this.BuzzId.hashCode() : 0);
			result = result * 37 + (this.CommentId != null ? this.CommentId.hashCode() : 0);
			result = result * 37 + (this.commenttype != null ? this.commenttype.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<DeleteBuzzComment>
	{
		public String RequestId;
		public Integer ClubId;
		public Long BuzzId;
		public Long CommentId;
		public Integer commenttype;

		public Builder()
		{		
		}

		public Builder(DeleteBuzzComment message)
		{
			super(message);
			if (message == null)
			{
				return;
			}
			this.RequestId = message.RequestId;
			this.ClubId = message.ClubId;
			this.BuzzId = message.BuzzId;
			this.CommentId = message.CommentId;
			this.commenttype = message.commenttype;
		}

		public final Builder RequestId(String RequestId)
		{
			this.RequestId = RequestId;
			return this;
		}

		public final Builder ClubId(Integer ClubId)
		{
			this.ClubId = ClubId;
			return this;
		}

		public final Builder BuzzId(Long BuzzId)
		{
			this.BuzzId = BuzzId;
			return this;
		}

		public final Builder CommentId(Long CommentId)
		{
			this.CommentId = CommentId;
			return this;
		}

		public final Builder commenttype(Integer commenttype)
		{
			this.commenttype = commenttype;
			return this;
		}

		public final DeleteBuzzComment build()
		{
			// With CommentId missing, for example, this call throws and no message is created.
			checkRequiredFields();
			return new DeleteBuzzComment(this);
		}
	}
}

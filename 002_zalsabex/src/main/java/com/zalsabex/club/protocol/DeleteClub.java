/*
 * Describes a delete-club request as an immutable Wire protobuf message holding an optional
 * request id and an int32 club id. Unlike the buzz deletion messages, ClubId is not marked
 * required here, and build skips any field check. An empty builder therefore yields a message
 * whose two fields are both null.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DeleteClub extends Message
{
	public static final String DEFAULT_REQUESTID = "";
	public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);

	@ProtoField(tag=1, type=Datatype.STRING)
	public final String RequestId;

	@ProtoField(tag=2, type=Datatype.INT32)
	public final Integer ClubId;

	private DeleteClub(Builder builder)
	{
		super(builder);
		this.RequestId = builder.RequestId;
		this.ClubId = builder.ClubId;
	}

	public boolean equals(Object obj)
	{
		if (obj == this)
		{
			return true;
		}
		if (!(obj instanceof DeleteClub))
		{
			return false;
		}
		DeleteClub o = (DeleteClub)obj;
		return (equals(this.RequestId, o.RequestId)) && (equals(this.ClubId, o.ClubId));
	}

	public int hashCode()
	{
		int result = this.hashCode;
		if (result == 0)
		{
			result = this.RequestId != null ? this.RequestId.hashCode() : 0;
			// Example: RequestId null and ClubId 5 give 0, then 0*37+5=5. Both fields null give 0,
			// which is recomputed on every call.
			result = result * 37 + (this.ClubId != null ? this.ClubId.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<DeleteClub>
	{
		public String RequestId;
		public Integer ClubId;

		public Builder()
		{		
		}

		public Builder(DeleteClub message)
		{
			super(message);
			if (message == null)
			{
				return;
			}
			this.RequestId = message.RequestId;
			this.ClubId = message.ClubId;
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

		public final DeleteClub build()
		{
			return new DeleteClub(this);
		}
	}
}

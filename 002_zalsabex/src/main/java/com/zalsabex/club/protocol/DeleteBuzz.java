/*
 * Describes a delete request for one buzz as an immutable Wire protobuf message: an optional
 * request id plus a required club id (int32) and buzz id (int64). The Builder gathers the values,
 * and build checks the required ones before calling the private constructor, so a built instance
 * always has ClubId and BuzzId set.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DeleteBuzz extends Message
{
	public static final String DEFAULT_REQUESTID = "";
	public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);
	public static final Long DEFAULT_BUZZID = Long.valueOf(0L);

	@ProtoField(tag=1, type=Datatype.STRING)
	public final String RequestId;

	/**
	 * Tag numbers and types are part of the wire format; changing them breaks decoding by peers
	 * that use the old schema.
	 */
	@ProtoField(tag=2, type=Datatype.INT32, label=Message.Label.REQUIRED)
	public final Integer ClubId;

	@ProtoField(tag=3, type=Datatype.INT64, label=Message.Label.REQUIRED)
	public final Long BuzzId;

	private DeleteBuzz(Builder builder)
	{
		super(builder);
		this.RequestId = builder.RequestId;
		this.ClubId = builder.ClubId;
		this.BuzzId = builder.BuzzId;
	}

	public boolean equals(Object obj)
	{
		if (obj == this)
		{
			return true;
		}
		if (!(obj instanceof DeleteBuzz))
		{
			return false;
		}
		DeleteBuzz o = (DeleteBuzz)obj;
		return (equals(this.RequestId, o.RequestId)) && (equals(this.ClubId, o.ClubId)) && (equals(this.BuzzId, o.BuzzId));
	}

	public int hashCode()
	{
		int result = this.hashCode;
		if (result == 0)
		{
			result = this.RequestId != null ? this.RequestId.hashCode() : 0;
			result = result * 37 + (this.ClubId != null ? this.ClubId.hashCode() : 0);
			result = result * 37 + (this.BuzzId != null ? this.BuzzId.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<DeleteBuzz>
	{
		public String RequestId;
		public Integer ClubId;
		public Long BuzzId;

		public Builder()
		{		
		}

		public Builder(DeleteBuzz message)
		{
			super(message);
			if (message == null)
			{
				return;
			}
			this.RequestId = message.RequestId;
			this.ClubId = message.ClubId;
			this.BuzzId = message.BuzzId;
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

		public final DeleteBuzz build()
		{
			// This check runs before construction, so a builder missing ClubId or BuzzId fails
			// here. For example, setting only ClubId 7 makes build throw instead of returning a
			// message.
			checkRequiredFields();
			return new DeleteBuzz(this);
		}
	}
}

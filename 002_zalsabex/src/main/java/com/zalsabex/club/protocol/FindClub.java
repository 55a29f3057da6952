/*
 * Describes a club search request as an immutable Wire protobuf message: a request id, a name
 * string and a nested UserCoordinate location. No field is required and build performs no check,
 * so any combination of nulls is accepted. The Builder sets fields by reference and the private
 * constructor copies them across, after which equality and the cached hash cover all three.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FindClub extends Message
{
	/**
	 * These empty-string defaults are never applied by the constructor.
	 */
	public static final String DEFAULT_NAME = "";
	public static final String DEFAULT_REQUESTID = "";

	@ProtoField(tag=1, type=Datatype.STRING)
	public final String RequestId;

	@ProtoField(tag=2, type=Datatype.STRING)
	public final String Name;

	/**
	 * No type is given, so Wire encodes tag 3 as an embedded UserCoordinate message.
	 */
	@ProtoField(tag=3)
	public final UserCoordinate Location;

	private FindClub(Builder builder)
	{
		super(builder);
		this.RequestId = builder.RequestId;
		this.Name = builder.Name;
		this.Location = builder.Location;
	}

	public boolean equals(Object obj)
	{
		if (obj == this)
		{
			return true;
		}
		if (!(obj instanceof FindClub))
		{
			return false;
		}
		FindClub o = (FindClub)obj;
		return (equals(this.RequestId, o.RequestId)) && (equals(this.Name, o.Name)) && (equals(this.Location, o.Location));
	}

	public int hashCode()
	{
		int result = this.hashCode;
		if (result == 0)
		{
			result = this.RequestId != null ? this.RequestId.hashCode() : 0;
			result = result * 37 + (this.Name != null ? this.Name.hashCode() : 0);
			result = result * 37 + (this.Location != null ? this.Location.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<FindClub>
	{
		public String RequestId;
		public String Name;
		public UserCoordinate Location;

		public Builder()
		{		
		}

		public Builder(FindClub message)
		{
			super(message);
			if (message == null)
			{
				return;
			}
			this.RequestId = message.RequestId;
			this.Name = message.Name;
			// The copy shares the same UserCoordinate object with the source message rather than
			// cloning it.
			this.Location = message.Location;
		}

		public final Builder RequestId(String RequestId)
		{
			this.RequestId = RequestId;
			return this;
		}

		public final Builder Name(String Name)
		{
			this.Name = Name;
			return this;
		}

		public final Builder Location(UserCoordinate Location)
		{
			this.Location = Location;
			return this;
		}

		public final FindClub build()
		{
			return new FindClub(this);
		}
	}
}

/*
 * Holds a create-club request as an immutable Wire protobuf message: a request id, a nested Club
 * record and the user's country code. Callers fill the nested Builder and call build, which hands
 * the builder to the private constructor. Equality and the cached hash both cover exactly these
 * three fields.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.Club;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CreateClub extends Message
{
	/**
	 * The constructor never reads these defaults, so an unset field stays null rather than
	 * becoming the empty string.
	 */
	public static final String DEFAULT_REQUESTID = "";
	public static final String DEFAULT_USERCOUNTRYCODE = "";

	@ProtoField(tag=1, type=Datatype.STRING)
	public final String RequestId;

	@ProtoField(tag=2)
	public final Club ClubInfo;

	@ProtoField(tag=3, type=Datatype.STRING)
	public final String UserCountryCode;

	private CreateClub(Builder builder)
	{
		super(builder);
		this.RequestId = builder.RequestId;
		this.ClubInfo = builder.ClubInfo;
		this.UserCountryCode = builder.UserCountryCode;
	}

	public boolean equals(Object obj)
	{
		if (obj == this)
		{
			return true;
		}
		if (!(obj instanceof CreateClub))
		{
			return false;
		}
		CreateClub o = (CreateClub)obj;
		return (equals(this.RequestId, o.RequestId)) && (equals(this.ClubInfo, o.ClubInfo)) && (equals(this.UserCountryCode, o.UserCountryCode));
	}

	public int hashCode()
	{
		// Zero means "not yet computed", so a message with every field null is rehashed on each
		// call. Example: RequestId "a" (hash 97) with the others null gives 97, then 97*37=3589,
		// then 3589*37=132793.
		int result = this.hashCode;
		if (result == 0)
		{
			result = this.RequestId != null ? this.RequestId.hashCode() : 0;
			result = result * 37 + (this.ClubInfo != null ? this.ClubInfo.hashCode() : 0);
			result = result * 37 + (this.UserCountryCode != null ? this.UserCountryCode.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<CreateClub>
	{
		public String RequestId;
		public Club ClubInfo;
		public String UserCountryCode;

		public Builder()
		{		
		}

		public Builder(CreateClub message)
		{
			super(message);
			if (message == null)
			{
				return;
			}
			this.RequestId = message.RequestId;
			this.ClubInfo = message.ClubInfo;
			this.UserCountryCode = message.UserCountryCode;
		}

		public final Builder RequestId(String RequestId)
		{
			this.RequestId = RequestId;
			return this;
		}

		public final Builder ClubInfo(Club ClubInfo)
		{
			this.ClubInfo = ClubInfo;
			return this;
		}

		public final Builder UserCountryCode(String UserCountryCode)
		{
			this.UserCountryCode = UserCountryCode;
			return this;
		}

		public final CreateClub build()
		{
			return new CreateClub(this);
		}
	}
}

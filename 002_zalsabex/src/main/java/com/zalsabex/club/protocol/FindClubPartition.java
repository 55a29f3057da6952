/*
 * Extends the club search request with two int32 counters, BeginNum and RequestNum, and a boolean
 * OnlyGetRecruitingClubs, alongside the request id, name and UserCoordinate location. All six
 * fields are optional, and build runs no required-field check. The private constructor copies the
 * builder's values without applying defaults or checking ranges. Equality and the cached hash
 * combine the six fields in declaration order.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FindClubPartition extends Message
{
	public static final String DEFAULT_NAME = "";
	public static final String DEFAULT_REQUESTID = "";
	/**
	 * The constructor does not use these defaults, so an unset counter stays null and compares
	 * unequal to an explicit 0.
	 */
	public static final Integer DEFAULT_BEGINNUM = Integer.valueOf(0);
	public static final Integer DEFAULT_REQUESTNUM = Integer.valueOf(0);
	public static final Boolean DEFAULT_ONLYGETRECRUITINGCLUBS = Boolean.valueOf(false);

	@ProtoField(tag=1, type=Datatype.STRING)
	public final String RequestId;

	@ProtoField(tag=2, type=Datatype.STRING)
	public final String Name;

	@ProtoField(tag=3)
	public final UserCoordinate Location;

	/**
	 * Neither counter has an enforced bound; negative, zero or very large values pass through
	 * build unchanged.
	 */
	@ProtoField(tag=4, type=Datatype.INT32)
	public final Integer BeginNum;

	@ProtoField(tag=5, type=Datatype.INT32)
	public final Integer RequestNum;

	/**
	 * Null and false are distinct here: equals treats them as different, and in hashCode null
	 * contributes 0 while Boolean.FALSE contributes 1237.
	 */
	@ProtoField(tag=6, type=Datatype.BOOL)
	public final Boolean OnlyGetRecruitingClubs;

	private FindClubPartition(Builder builder)
	{
		super(builder);
		this.RequestId = builder.RequestId;
		this.Name = builder.Name;
		this.Location = builder.Location;
		this.BeginNum = builder.BeginNum;
		this.RequestNum = builder.RequestNum;
		this.OnlyGetRecruitingClubs = builder.OnlyGetRecruitingClubs;
	}

	public boolean equals(Object obj)
	{
		if (obj == this)
		{
			return true;
		}
		if (!(obj instanceof FindClubPartition))
		{
			return false;
		}
		FindClubPartition o = (FindClubPartition)obj;
		return (equals(this.RequestId, o.RequestId)) && (equals(this.Name, o.Name)) && (equals(this.Location, o.Location)) && (equals(this.BeginNum, o.BeginNum)) && (equals(this.RequestNum, o.RequestNum)) && (equals(this.OnlyGetRecruitingClubs, o.OnlyGetRecruitingClubs));
	}

	public int hashCode()
	{
		int result = this.hashCode;
		// Integer 0 hashes to 0, so for the counters null and zero hash the same. Messages
		// differing only in BeginNum null versus 0 therefore share a hash yet are unequal. Zero
		// also marks an uncomputed hash, so an all-null message is rehashed on each call.
		if (result == 0)
		{
			result = this.RequestId != null ? this.RequestId.hashCode() : 0;
			result = result * 37 + (this.Name != null ? this.Name.hashCode() : 0);
			result = result * 37 + (this.Location != null ? this.Location.hashCode() : 0);
			result = result * 37 + (this.BeginNum != null ? this.BeginNum.hashCode() : 0);
			result = result * 37 + (this.RequestNum != null ? this.RequestNum.hashCode() : 0);
			result = result * 37 + (this.OnlyGetRecruitingClubs != null ? this.OnlyGetRecruitingClubs.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<FindClubPartition>
	{
		public String RequestId;
		public String Name;
		public UserCoordinate Location;
		public Integer BeginNum;
		public Integer RequestNum;
		public Boolean OnlyGetRecruitingClubs;

		public Builder()
		{		
		}

		public Builder(FindClubPartition message)
		{
			super(message);
			if (message == null)
			{
				return;
			}
			this.RequestId = message.RequestId;
			this.Name = message.Name;
			this.Location = message.Location;
			this.BeginNum = message.BeginNum;
			this.RequestNum = message.RequestNum;
			this.OnlyGetRecruitingClubs = message.OnlyGetRecruitingClubs;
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

		public final Builder BeginNum(Integer BeginNum)
		{
			this.BeginNum = BeginNum;
			return this;
		}

		public final Builder RequestNum(Integer RequestNum)
		{
			this.RequestNum = RequestNum;
			return this;
		}

		public final Builder OnlyGetRecruitingClubs(Boolean OnlyGetRecruitingClubs)
		{
			this.OnlyGetRecruitingClubs = OnlyGetRecruitingClubs;
			return this;
		}

		public final FindClubPartition build()
		{
			return new FindClubPartition(this);
		}
	}
}

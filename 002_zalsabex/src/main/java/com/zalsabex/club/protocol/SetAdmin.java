/*
 * Immutable Wire message carrying a request id, club id, user id and status code under tags 1 to
 * 4. Values come from SetAdmin$Builder; equals compares all four fields and hashCode combines them
 * with multiplier 37, caching the result.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SetAdmin extends Message
{
	public static final String DEFAULT_REQUESTID = "";
	public static final Integer DEFAULT_CLUBID = 0;
	public static final Integer DEFAULT_USERID = 0;
	public static final Integer DEFAULT_STATUS = 0;
	@ProtoField(tag = 1, type = Datatype.STRING) public final String RequestId;
	@ProtoField(tag = 2, type = Datatype.INT32) public final Integer ClubId;
	@ProtoField(tag = 3, type = Datatype.INT32) public final Integer UserId;
	@ProtoField(tag = 4, type = Datatype.INT32) public final Integer Status;
	SetAdmin(final SetAdmin$Builder builder)
	{
		super(builder);
		this.RequestId = builder.RequestId;
		this.ClubId = builder.ClubId;
		this.UserId = builder.UserId;
		this.Status = builder.Status;
	}	
	@Override
	public final boolean equals(Object other)
	{
		// Identity short-circuits the field comparison; any non-SetAdmin, including null, returns
		// false through instanceof.
		if (other == this )
		{
			return true;
		}
		if (!(other instanceof SetAdmin))
		{
			return false;
		}
		final SetAdmin o = (SetAdmin) other;
		return equals(this.RequestId, o.RequestId) && equals(this.ClubId, o.ClubId) && equals(this.UserId, o.UserId) && equals(this.Status, o.Status);
	}	
	@Override
	public final int hashCode()
	{
		// Example: RequestId null, ClubId 1, UserId 2, Status 3 gives 0, 1, 1*37+2=39, then
		// 39*37+3=1446, which is stored in hashCode for later calls.
		int result = hashCode;
		if (result == 0)
		{
			result = (this.RequestId != null ? this.RequestId.hashCode() : 0);
			result = result * 37 + (this.ClubId != null ? this.ClubId.hashCode() : 0);
			result = result * 37 + (this.UserId != null ? this.UserId.hashCode() : 0);
			result = result * 37 + (this.Status != null ? this.Status.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}

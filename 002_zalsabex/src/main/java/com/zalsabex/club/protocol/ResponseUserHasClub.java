/*
 * Immutable Wire message answering with a request id, an error code and a repeated list of
 * UserClub entries under tag 3. It is created only through ResponseUserHasClub$Builder, and equals
 * and hashCode compare and combine the same three fields.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseUserHasClub extends Message
{
	public static final String DEFAULT_REQUESTID = "";
	public static final Integer DEFAULT_ERRORCODE = 0;
	public static final List<UserClub> DEFAULT_RESULT = Collections.emptyList();
	@ProtoField(tag = 1, type = Datatype.STRING) public final String RequestId;
	@ProtoField(tag = 2, type = Datatype.INT32) public final Integer ErrorCode;
	@ProtoField(tag = 3, label = Label.REPEATED) public final List<UserClub> Result;
	ResponseUserHasClub(final ResponseUserHasClub$Builder builder)
	{
		super(builder);
		this.RequestId = builder.RequestId;
		this.ErrorCode = builder.ErrorCode;
		this.Result = immutableCopyOf(builder.Result);
	}	
	@Override
	public final boolean equals(Object other)
	{
		if (other == this )
		{
			return true;
		}
		if (!(other instanceof ResponseUserHasClub))
		{
			return false;
		}
		final ResponseUserHasClub o = (ResponseUserHasClub) other;
		return equals(this.RequestId, o.RequestId) && equals(this.ErrorCode, o.ErrorCode) && equals(this.Result, o.Result);
	}	
	@Override
	public final int hashCode()
	{
		// Example: RequestId null and ErrorCode 2 give 0*37+2=2, then 2*37 plus the list's hash;
		// an empty list hashes to 1 under the List contract, giving 75.
		int result = hashCode;
		if (result == 0)
		{
			result = (this.RequestId != null ? this.RequestId.hashCode() : 0);
			result = result * 37 + (this.ErrorCode != null ? this.ErrorCode.hashCode() : 0);
			result = result * 37 + (this.Result != null ? this.Result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}

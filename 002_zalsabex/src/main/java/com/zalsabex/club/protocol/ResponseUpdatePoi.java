/*
 * Immutable Wire message for an update reply: a request id, a name, a deleted flag and an error
 * code under tags 1 to 4. Values come from ResponseUpdatePoi$Builder; equals and a cached hashCode
 * both use all four fields.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ResponseUpdatePoi extends Message
{
	public static final String DEFAULT_NAME = "";
	public static final String DEFAULT_REQUESTID = "";
	public static final Boolean DEFAULT_DELETED = false;
	public static final Integer DEFAULT_ERRORCODE = 0;
	@ProtoField(tag = 1, type = Datatype.STRING) public final String RequestId;
	@ProtoField(tag = 2, type = Datatype.STRING) public final String Name;
	@ProtoField(tag = 3, type = Datatype.BOOL) public final Boolean Deleted;
	@ProtoField(tag = 4, type = Datatype.INT32) public final Integer ErrorCode;
	ResponseUpdatePoi(final ResponseUpdatePoi$Builder builder)
	{
		super(builder);
		this.RequestId = builder.RequestId;
		this.Name = builder.Name;
		this.Deleted = builder.Deleted;
		this.ErrorCode = builder.ErrorCode;
	}	
	@Override
	public final boolean equals(Object other)
	{
		if (other == this )
		{
			return true;
		}
		if (!(other instanceof ResponseUpdatePoi))
		{
			return false;
		}
		final ResponseUpdatePoi o = (ResponseUpdatePoi) other;
		return equals(this.RequestId, o.RequestId) && equals(this.Name, o.Name) && equals(this.Deleted, o.Deleted) && equals(this.ErrorCode, o.ErrorCode);
	}	
	@Override
	public final int hashCode()
	{
		// Example: only Deleted true and ErrorCode 0 set gives 0, 0, then Boolean.TRUE's hash
		// 1231, then 1231*37+0=45547; with all fields null the result is 0 and is not cached.
		int result = hashCode;
		if (result == 0)
		{
			result = (this.RequestId != null ? this.RequestId.hashCode() : 0);
			result = result * 37 + (this.Name != null ? this.Name.hashCode() : 0);
			result = result * 37 + (this.Deleted != null ? this.Deleted.hashCode() : 0);
			result = result * 37 + (this.ErrorCode != null ? this.ErrorCode.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}

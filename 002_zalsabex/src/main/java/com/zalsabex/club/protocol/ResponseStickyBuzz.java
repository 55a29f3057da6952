/*
 * Immutable Wire message for a response carrying a request id, error code, club id, operation type
 * and a 64-bit buzz id under protobuf tags 1 to 5. It is built only through
 * ResponseStickyBuzz$Builder; equals and hashCode cover all five fields in the same order.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ResponseStickyBuzz extends Message
{
	public static final String DEFAULT_REQUESTID = "";
	public static final Integer DEFAULT_ERRORCODE = 0;
	public static final Integer DEFAULT_CLUBID = 0;
	public static final Integer DEFAULT_OPTYPE = 0;
	public static final Long DEFAULT_BUZZID = 0L;
	@ProtoField(tag = 1, type = Datatype.STRING) public final String RequestId;
	@ProtoField(tag = 2, type = Datatype.INT32) public final Integer ErrorCode;
	@ProtoField(tag = 3, type = Datatype.INT32) public final Integer Clubid;
	@ProtoField(tag = 4, type = Datatype.INT32) public final Integer OpType;
	@ProtoField(tag = 5, type = Datatype.INT64) public final Long Buzzid;
	/**
	 * Copies builder fields verbatim, so a field never set stays null instead of taking its
	 * DEFAULT_ value.
	 */
	ResponseStickyBuzz(final ResponseStickyBuzz$Builder builder)
	{
		super(builder);
		this.RequestId = builder.RequestId;
		this.ErrorCode = builder.ErrorCode;
		this.Clubid = builder.Clubid;
		this.OpType = builder.OpType;
		this.Buzzid = builder.Buzzid;
	}	
	@Override
	public final boolean equals(Object other)
	{
		if (other == this )
		{
			return true;
		}
		if (!(other instanceof ResponseStickyBuzz))
		{
			return false;
		}
		final ResponseStickyBuzz o = (ResponseStickyBuzz) other;
		return equals(this.RequestId, o.RequestId) && equals(this.ErrorCode, o.ErrorCode) && equals(this.Clubid, o.Clubid) && equals(this.OpType, o.OpType) && equals(this.Buzzid, o.Buzzid);
	}	
	@Override
	public final int hashCode()
	{
		// Example: RequestId null, ErrorCode 0, Clubid 7, OpType 1, Buzzid 2L gives 0, 0, 7,
		// 7*37+1=260, then 260*37+2=9622, since Long.hashCode of 2 is 2.
		int result = hashCode;
		if (result == 0)
		{
			result = (this.RequestId != null ? this.RequestId.hashCode() : 0);
			result = result * 37 + (this.ErrorCode != null ? this.ErrorCode.hashCode() : 0);
			result = result * 37 + (this.Clubid != null ? this.Clubid.hashCode() : 0);
			result = result * 37 + (this.OpType != null ? this.OpType.hashCode() : 0);
			result = result * 37 + (this.Buzzid != null ? this.Buzzid.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}

/*
 * Immutable Wire message holding a club-list response: a request id, an error code, a repeated
 * ClubSimpleInfo list, a join limit and a user id, each bound to a protobuf tag by ProtoField.
 * Instances come only from ResponseSimpleClub$Builder, whose fields the package-private
 * constructor copies; equals compares all five fields and hashCode caches its result in the
 * inherited hashCode field.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseSimpleClub extends Message
{
	public static final List<ClubSimpleInfo> DEFAULT_CLUBSIMPLEINFO = Collections.emptyList();
	public static final String DEFAULT_REQUESTID = "";
	public static final Integer DEFAULT_ERRORCODE = 0;
	public static final Integer DEFAULT_JOINLIMIT = 0;
	public static final Integer DEFAULT_USERID = 0;
	@ProtoField(tag = 3, label = Label.REPEATED) public final List<ClubSimpleInfo> ClubSimpleInfo;
	@ProtoField(tag = 1, type = Datatype.STRING) public final String RequestId;
	@ProtoField(tag = 4, type = Datatype.INT32) public final Integer JoinLimit;
	@ProtoField(tag = 2, type = Datatype.INT32) public final Integer ErrorCode;
	@ProtoField(tag = 5, type = Datatype.INT32) public final Integer Userid;
	/**
	 * Unset builder fields stay null here; the DEFAULT_ constants are not applied.
	 */
	ResponseSimpleClub(final ResponseSimpleClub$Builder builder)
	{
		super(builder);
		this.ClubSimpleInfo = immutableCopyOf(builder.ClubSimpleInfo);
		this.RequestId = builder.RequestId;
		this.JoinLimit = builder.JoinLimit;
		this.ErrorCode = builder.ErrorCode;
		this.Userid = builder.Userid;
	}	
	@Override
	public final boolean equals(Object other)
	{
		if (other == this )
		{
			return true;
		}
		if (!(other instanceof ResponseSimpleClub))
		{
			return false;
		}
		final ResponseSimpleClub o = (ResponseSimpleClub) other;
		return equals(this.ClubSimpleInfo, o.ClubSimpleInfo) && equals(this.RequestId, o.RequestId) && equals(this.JoinLimit, o.JoinLimit) && equals(this.ErrorCode, o.ErrorCode) && equals(this.Userid, o.Userid);
	}	
	@Override
	public final int hashCode()
	{
		// Fields are folded in tag order 1 to 5, not declaration order; a computed value of 0 is
		// never cached, so it is recomputed on each call.
		int result = hashCode;
		if (result == 0)
		{
			result = (this.RequestId != null ? this.RequestId.hashCode() : 0);
			result = result * 37 + (this.ErrorCode != null ? this.ErrorCode.hashCode() : 0);
			result = result * 37 + (this.ClubSimpleInfo != null ? this.ClubSimpleInfo.hashCode() : 0);
			result = result * 37 + (this.JoinLimit != null ? this.JoinLimit.hashCode() : 0);
			result = result * 37 + (this.Userid != null ? this.Userid.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}

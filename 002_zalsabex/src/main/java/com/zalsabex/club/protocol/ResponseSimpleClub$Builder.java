/*
 * Mutable builder for ResponseSimpleClub: callers set fields through the chaining setters, each
 * returning this, then build passes the builder itself to the message constructor, which reads
 * these public fields directly.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class ResponseSimpleClub$Builder extends Message.Builder<ResponseSimpleClub>
{
	public List<ClubSimpleInfo> ClubSimpleInfo;
	public String RequestId;
	public Integer JoinLimit;
	public Integer ErrorCode;
	public Integer Userid;
	public ResponseSimpleClub$Builder()
	{
	}
	/**
	 * With a null message the builder stays empty; super(message) runs first either way.
	 */
	public ResponseSimpleClub$Builder(ResponseSimpleClub message)
	{
		super(message);
		if ( message == null )
		{
			return;
		}
		this.ClubSimpleInfo = ResponseSimpleClub.copyOf(message.ClubSimpleInfo);
		this.RequestId = message.RequestId;
		this.JoinLimit = message.JoinLimit;
		this.ErrorCode = message.ErrorCode;
		this.Userid = message.Userid;
	}	
	/**
	 * Stores the given list reference as is, so changes made to that list before build are seen
	 * when the message is built.
	 */
	public final ResponseSimpleClub$Builder ClubSimpleInfo(List<ClubSimpleInfo> ClubSimpleInfo)
	{
		this.ClubSimpleInfo = ClubSimpleInfo;
		return this;
	}
	public final ResponseSimpleClub$Builder RequestId(String RequestId)
	{
		this.RequestId = RequestId;
		return this;
	}
	public final ResponseSimpleClub$Builder JoinLimit(Integer JoinLimit)
	{
		this.JoinLimit = JoinLimit;
		return this;
	}
	public final ResponseSimpleClub$Builder ErrorCode(Integer ErrorCode)
	{
		this.ErrorCode = ErrorCode;
		return this;
	}
	public final ResponseSimpleClub$Builder Userid(Integer Userid)
	{
		this.Userid = Userid;
		return this;
	}
	public final ResponseSimpleClub build()
	{
		return new ResponseSimpleClub(this);
	}
}

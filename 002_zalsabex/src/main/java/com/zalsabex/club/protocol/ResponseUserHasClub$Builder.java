/*
 * Mutable builder for ResponseUserHasClub; chained setters fill RequestId, ErrorCode and the
 * Result list, and build hands this builder to the message constructor.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class ResponseUserHasClub$Builder extends Message.Builder<ResponseUserHasClub>
{
	public String RequestId;
	public Integer ErrorCode;
	public List<UserClub> Result;
	public ResponseUserHasClub$Builder()
	{
	}
	public ResponseUserHasClub$Builder(ResponseUserHasClub message)
	{
		super(message);
		if ( message == null )
		{
			return;
		}
		this.RequestId = message.RequestId;
		this.ErrorCode = message.ErrorCode;
		this.Result = ResponseUserHasClub.copyOf(message.Result);
	}	
	public final ResponseUserHasClub$Builder RequestId(String RequestId)
	{
		this.RequestId = RequestId;
		return this;
	}
	public final ResponseUserHasClub$Builder ErrorCode(Integer ErrorCode)
	{
		this.ErrorCode = ErrorCode;
		return this;
	}
	/**
	 * Keeps the caller's list reference, so changes to that list before build are seen when build
	 * runs.
	 */
	public final ResponseUserHasClub$Builder Result(List<UserClub> Result)
	{
		this.Result = Result;
		return this;
	}
	public final ResponseUserHasClub build()
	{
		return new ResponseUserHasClub(this);
	}
}

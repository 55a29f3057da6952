/*
 * Mutable builder for ResponseStickyBuzz: chained setters fill the public fields, each returning
 * this, and build hands the builder to the message constructor, which reads those fields directly.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class ResponseStickyBuzz$Builder extends Message.Builder<ResponseStickyBuzz>
{
	public String RequestId;
	public Integer ErrorCode;
	public Integer Clubid;
	public Integer OpType;
	public Long Buzzid;
	public ResponseStickyBuzz$Builder()
	{
	}
	/**
	 * A null message leaves every field null; otherwise all five values are taken over, so a
	 * caller can start from an existing response and change only some fields.
	 */
	public ResponseStickyBuzz$Builder(ResponseStickyBuzz message)
	{
		super(message);
		if ( message == null )
		{
			return;
		}
		this.RequestId = message.RequestId;
		this.ErrorCode = message.ErrorCode;
		this.Clubid = message.Clubid;
		this.OpType = message.OpType;
		this.Buzzid = message.Buzzid;
	}	
	public final ResponseStickyBuzz$Builder RequestId(String RequestId)
	{
		this.RequestId = RequestId;
		return this;
	}
	public final ResponseStickyBuzz$Builder ErrorCode(Integer ErrorCode)
	{
		this.ErrorCode = ErrorCode;
		return this;
	}
	public final ResponseStickyBuzz$Builder Clubid(Integer Clubid)
	{
		this.Clubid = Clubid;
		return this;
	}
	public final ResponseStickyBuzz$Builder OpType(Integer OpType)
	{
		this.OpType = OpType;
		return this;
	}
	public final ResponseStickyBuzz$Builder Buzzid(Long Buzzid)
	{
		this.Buzzid = Buzzid;
		return this;
	}
	public final ResponseStickyBuzz build()
	{
		return new ResponseStickyBuzz(this);
	}
}

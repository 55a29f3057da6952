/*
 * Mutable builder for ResponseUpdatePoi; each setter assigns one public field and returns this so
 * calls chain, and build passes the builder to the message constructor.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class ResponseUpdatePoi$Builder extends Message.Builder<ResponseUpdatePoi>
{
	public String RequestId;
	public String Name;
	public Boolean Deleted;
	public Integer ErrorCode;
	public ResponseUpdatePoi$Builder()
	{
	}
	/**
	 * super(message) runs before the null check; a null message yields a builder with all four
	 * fields null.
	 */
	public ResponseUpdatePoi$Builder(ResponseUpdatePoi message)
	{
		super(message);
		if ( message == null )
		{
			return;
		}
		this.RequestId = message.RequestId;
		this.Name = message.Name;
		this.Deleted = message.Deleted;
		this.ErrorCode = message.ErrorCode;
	}	
	public final ResponseUpdatePoi$Builder RequestId(String RequestId)
	{
		this.RequestId = RequestId;
		return this;
	}
	public final ResponseUpdatePoi$Builder Name(String Name)
	{
		this.Name = Name;
		return this;
	}
	public final ResponseUpdatePoi$Builder Deleted(Boolean Deleted)
	{
		this.Deleted = Deleted;
		return this;
	}
	public final ResponseUpdatePoi$Builder ErrorCode(Integer ErrorCode)
	{
		this.ErrorCode = ErrorCode;
		return this;
	}
	public final ResponseUpdatePoi build()
	{
		return new ResponseUpdatePoi(this);
	}
}

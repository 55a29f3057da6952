/*
 * Mutable builder for SetAdmin; each setter assigns one public field and returns this, and build
 * passes the builder straight to the SetAdmin constructor without a required-field check, as
 * SetAdmin marks no field REQUIRED.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class SetAdmin$Builder extends Message.Builder<SetAdmin>
{
	public String RequestId;
	public Integer ClubId;
	public Integer UserId;
	public Integer Status;
	public SetAdmin$Builder()
	{
	}
	/**
	 * A null message leaves all fields null after super(message) has run.
	 */
	public SetAdmin$Builder(SetAdmin message)
	{
		super(message);
		if ( message == null )
		{
			return;
		}
		this.RequestId = message.RequestId;
		this.ClubId = message.ClubId;
		this.UserId = message.UserId;
		this.Status = message.Status;
	}	
	public final SetAdmin$Builder RequestId(String RequestId)
	{
		this.RequestId = RequestId;
		return this;
	}
	public final SetAdmin$Builder ClubId(Integer ClubId)
	{
		this.ClubId = ClubId;
		return this;
	}
	public final SetAdmin$Builder UserId(Integer UserId)
	{
		this.UserId = UserId;
		return this;
	}
	public final SetAdmin$Builder Status(Integer Status)
	{
		this.Status = Status;
		return this;
	}
	public final SetAdmin build()
	{
		return new SetAdmin(this);
	}
}

/*
 * Holds a create-POI request as an immutable Wire protobuf message made of a request id and a
 * nested Poi record. The Builder collects both values, and build passes it to the private
 * constructor without any required-field check, so either field may be null.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.Poi;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CreatePoi extends Message
{
	public static final String DEFAULT_REQUESTID = "";

	@ProtoField(tag=1, type=Datatype.STRING)
	public final String RequestId;

	@ProtoField(tag=2)
	public final Poi PoiInfo;

	private CreatePoi(Builder builder)
	{
		super(builder);
		this.RequestId = builder.RequestId;
		this.PoiInfo = builder.PoiInfo;
	}

	public boolean equals(Object obj)
	{
		if (obj == this)
		{
			return true;
		}
		if (!(obj instanceof CreatePoi))
		{
			return false;
		}
		CreatePoi o = (CreatePoi)obj;
		// Only the two declared fields are compared, each through Message's null-tolerant helper,
		// so two messages with both fields null are equal.
		return (equals(this.RequestId, o.RequestId)) && (equals(this.PoiInfo, o.PoiInfo));
	}

	public int hashCode()
	{
		int result = this.hashCode;
		if (result == 0)
		{
			result = this.RequestId != null ? this.RequestId.hashCode() : 0;
			result = result * 37 + (this.PoiInfo != null ? this.PoiInfo.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<CreatePoi>
	{
		public String RequestId;
		public Poi PoiInfo;

		public Builder()
		{		
		}

		public Builder(CreatePoi message)
		{
			super(message);
			if (message == null)
			{
				return;
			}
			// The Poi reference is reused, not copied, so the new builder and the source message
			// share it.
			this.RequestId = message.RequestId;
			this.PoiInfo = message.PoiInfo;
		}

		public final Builder RequestId(String RequestId)
		{
			this.RequestId = RequestId;
			return this;
		}

		public final Builder PoiInfo(Poi PoiInfo)
		{
			this.PoiInfo = PoiInfo;
			return this;
		}

		public final CreatePoi build()
		{
			return new CreatePoi(this);
		}
	}
}

/*
 * Immutable protobuf entry pairing a required int32 user id with a required uint32 IP value, used
 * as an element of SystemAdminTabList's list. Construction goes through the builder or the public
 * constructor into one private constructor. equals and hashCode cover the two fields in the same
 * order, and hashCode is cached after its first nonzero computation.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SystemAdminTabList$SystemAdminTab extends Message
{

	private static final long serialVersionUID = 0L;
	public static final Integer DEFAULT_USERID = Integer.valueOf(0);
	public static final Integer DEFAULT_IP = Integer.valueOf(0);

	@ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer UserId;

	/**
	 * A uint32 is held in a signed Integer, so wire values at or above 2^31 read as negative in
	 * Java; for example, 4294967295 reads as -1.
	 */
	@ProtoField(tag = 2, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
	public final Integer IP;

	public SystemAdminTabList$SystemAdminTab(final Integer UserId, final Integer IP) {
	    this(new SystemAdminTabList$SystemAdminTab$Builder(), UserId, IP);
	}

	private SystemAdminTabList$SystemAdminTab(SystemAdminTabList$SystemAdminTab$Builder builder, final Integer UserId, final Integer IP) {
	    super(builder);
		this.UserId = UserId;
		this.IP = IP;
	}

	SystemAdminTabList$SystemAdminTab(final SystemAdminTabList$SystemAdminTab$Builder builder) {
		this(builder, builder.UserId, builder.IP);
	}

	@Override
	public final boolean equals(final Object other) {
		if (other == this){
			return true;
		}
		if (!(other instanceof SystemAdminTabList$SystemAdminTab)){
			return false;
		}
		final SystemAdminTabList$SystemAdminTab o = (SystemAdminTabList$SystemAdminTab) other;
		return this.equals(this.UserId, o.UserId) && this.equals(this.IP, o.IP);
	}

	@Override
	public final int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			// Example: UserId 3 and IP 10 hash to 3*37+10 = 121.
			result = (((this.UserId != null) ? this.UserId.hashCode() : 0) * 37 + ((this.IP != null) ? this.IP.hashCode() : 0));
			this.hashCode = result;
		}
		return result;
	}
}

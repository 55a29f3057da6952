/*
 * An immutable Wire message that carries channel, sub-channel, applicant and owner ids, all
 * optional INT32 fields at tags 1 to 4. It is built through RequestApproval$Builder or the public
 * constructor. Since no field is REQUIRED, both paths accept nulls. equals and the cached hashCode
 * compare all four ids in order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestApproval extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * These zeros are not applied here. A field that is never set stays null, and equals treats
	 * null and 0 as different.
	 */
	public static final Integer DEFAULT_CHANNELID = 0;
	public static final Integer DEFAULT_SUBCHANNELID = 0;
	public static final Integer DEFAULT_APPLICANTID = 0;
	public static final Integer DEFAULT_OWNERID = 0;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer ChannelId;

	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer SubChannelId;

	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer ApplicantId;

	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer OwnerId;

	public RequestApproval(Integer ChannelId, Integer SubChannelId, Integer ApplicantId, Integer OwnerId) {
	    this(new RequestApproval$Builder(), ChannelId, SubChannelId, ApplicantId, OwnerId);
	}

	RequestApproval(RequestApproval$Builder builder, Integer ChannelId, Integer SubChannelId, Integer ApplicantId, Integer OwnerId) {
	    super(builder);
		this.ChannelId = ChannelId;
		this.SubChannelId = SubChannelId;
		this.ApplicantId = ApplicantId;
		this.OwnerId = OwnerId;
	}

	RequestApproval(RequestApproval$Builder builder) {
	    this(builder, builder.ChannelId, builder.SubChannelId, builder.ApplicantId, builder.OwnerId);
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof RequestApproval)) return false;
		RequestApproval other = (RequestApproval) o;
		return equals(ChannelId, other.ChannelId)
				&& equals(SubChannelId, other.SubChannelId)
				&& equals(ApplicantId, other.ApplicantId)
				&& equals(OwnerId, other.OwnerId);
	}

	@Override
	public final int hashCode() {
		// Cached, with 0 meaning not yet computed. Example: ids 1, 2, 3 and 4 fold as 1, then
		// 1*37+2=39, then 39*37+3=1446, then 1446*37+4=53506.
		int result = hashCode;
		if (result == 0) {
			result = ChannelId != null ? ChannelId.hashCode() : 0;
			result = result * 37 + (SubChannelId != null ? SubChannelId.hashCode() : 0);
			result = result * 37 + (ApplicantId != null ? ApplicantId.hashCode() : 0);
			result = result * 37 + (OwnerId != null ? OwnerId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}

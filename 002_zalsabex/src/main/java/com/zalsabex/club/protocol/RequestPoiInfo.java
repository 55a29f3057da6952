/*
 * Immutable protobuf message pairing a request id (tag 1) with a repeated int64 list of ids (tag
 * 2), built from RequestPoiInfo$Builder, with field-wise equality and a cached hash.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestPoiInfo extends Message {

	public static final String DEFAULT_REQUESTID = "";
	public static final List<Long> DEFAULT_POIIDS = Collections.emptyList();

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String RequestId;

	@ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REPEATED)
	public final List<Long> PoiIds;

	RequestPoiInfo(final RequestPoiInfo$Builder builder) {
		super(builder);
		this.RequestId = builder.RequestId;
		this.PoiIds = immutableCopyOf(builder.PoiIds);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof RequestPoiInfo)) {
			return false;
		}
		RequestPoiInfo o = (RequestPoiInfo) other;
		return equals(RequestId, o.RequestId)
				&& equals(PoiIds, o.PoiIds);
	}

	@Override
	public final int hashCode() {
		int hash = hashCode;
		if (hash == 0) {
			hash = (RequestId != null) ? RequestId.hashCode() : 0;
			// Each field folds in as hash*37 + fieldHash: a null RequestId and empty PoiIds give
			// 0*37 + 1 = 1, since an empty List hashes to 1.
			hash = hash * 37 + ((PoiIds != null) ? PoiIds.hashCode() : 0);
			hashCode = hash;
		}
		return hash;
	}

}

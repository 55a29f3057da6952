/*
 * Immutable protobuf response carrying a request id, an int32 error code and a repeated list of
 * Buzz messages at tags 1 to 3; instances come from ResponseBuzz$Builder, compare field by field
 * and cache their hash.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.Buzz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseBuzz extends Message {

	public static final String DEFAULT_REQUESTID = "";
	/**
	 * Zero and empty values matching protobuf's implicit defaults for int32 and repeated fields.
	 */
	public static final Integer DEFAULT_ERRORCODE = 0;
	public static final List<Buzz> DEFAULT_BUZZ = Collections.emptyList();

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String RequestId;

	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer ErrorCode;

	@ProtoField(tag = 3, label = Message.Label.REPEATED)
	public final List<Buzz> Buzz;

	ResponseBuzz(final ResponseBuzz$Builder builder) {
		super(builder);
		this.RequestId = builder.RequestId;
		this.ErrorCode = builder.ErrorCode;
		this.Buzz = immutableCopyOf(builder.Buzz);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ResponseBuzz)) {
			return false;
		}
		ResponseBuzz o = (ResponseBuzz) other;
		// Fields are compared in tag order and && stops at the first mismatch.
		return equals(RequestId, o.RequestId)
				&& equals(ErrorCode, o.ErrorCode)
				&& equals(Buzz, o.Buzz);
	}

	@Override
	public final int hashCode() {
		int hash = hashCode;
		if (hash == 0) {
			hash = (RequestId != null) ? RequestId.hashCode() : 0;
			// For example a null id, ErrorCode 3 and an empty list give (0*37 + 3)*37 + 1 = 112.
			hash = hash * 37 + ((ErrorCode != null) ? ErrorCode.hashCode() : 0);
			hash = hash * 37 + ((Buzz != null) ? Buzz.hashCode() : 0);
			hashCode = hash;
		}
		return hash;
	}

}

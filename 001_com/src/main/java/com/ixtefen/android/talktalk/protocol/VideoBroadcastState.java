/*
 * Wraps a repeated list of VideoBroadcastInfo entries under tag 1 as one immutable message. Before
 * storing it, the constructor runs the given list through the base class's immutableCopyOf. equals
 * and hashCode depend only on that list.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class VideoBroadcastState extends Message {

	private static final long serialVersionUID = 0L;

	public static final List<VideoBroadcastInfo> DEFAULT_INFO = Collections.emptyList();

	@ProtoField(tag = 1, label = Message.Label.REPEATED)
	public final List<VideoBroadcastInfo> Info;

	public VideoBroadcastState(List<VideoBroadcastInfo> Info) {
	    this(new VideoBroadcastState$Builder(), Info);
	}

	VideoBroadcastState(VideoBroadcastState$Builder builder, List<VideoBroadcastInfo> Info) {
	    super(builder);
		this.Info = immutableCopyOf(Info);
	}

	VideoBroadcastState(VideoBroadcastState$Builder builder) {
	    this(builder, builder.Info);
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof VideoBroadcastState)) return false;
		VideoBroadcastState o = (VideoBroadcastState) obj;
		return equals(Info, o.Info);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list hashes to 1 instead of 0, so the cached value is nonzero and is kept. An
			// empty list also hashes to 1 under the List contract, so null and empty give the same
			// hash.
			result = Info != null ? Info.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}
}

/*
 * Immutable Wire protobuf message that holds an optional signed sync difference in 32-bit
 * (SyncDiff) and 64-bit (SyncDiff64) form, and either, both or neither may be set. Construction,
 * equality and hashing use the same builder-backed pattern as the other messages, restricted to
 * these two fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AudioVideoSyncInfo extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_SYNCDIFF = Integer.valueOf(0);
	public static final Long DEFAULT_SYNCDIFF64 = Long.valueOf(0);
	
	/**
	 * INT32 and INT64 are signed, so negative differences are valid; a null field was not sent,
	 * and equals does not treat it as zero.
	 */
	@ProtoField(  label = Message.Label.OPTIONAL, type = Message.Datatype.INT32,                  tag = 1)                  public final Integer SyncDiff;
	@ProtoField(  label = Message.Label.OPTIONAL, type = Message.Datatype.INT64,                  tag = 2)                  public final Long SyncDiff64;
	
	public AudioVideoSyncInfo(Integer SyncDiff, Long SyncDiff64) {
	    this(new AudioVideoSyncInfo$Builder(), SyncDiff, SyncDiff64);
	}

	AudioVideoSyncInfo(AudioVideoSyncInfo$Builder builder, Integer SyncDiff, Long SyncDiff64) {
	    super(builder);
		this.SyncDiff = SyncDiff;
		this.SyncDiff64 = SyncDiff64;
	}

	AudioVideoSyncInfo(AudioVideoSyncInfo$Builder builder) {
	    this(builder, builder.SyncDiff, builder.SyncDiff64);
	}
	
	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof AudioVideoSyncInfo)) {
			return false;
		}
		AudioVideoSyncInfo other = (AudioVideoSyncInfo) obj;
		return equals(SyncDiff,  other.SyncDiff)
				&& equals(SyncDiff64,  other.SyncDiff64);
	}
	
	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// For SyncDiff=null and SyncDiff64=1, Long.hashCode gives 1, and the result is
			// 0*37+1=1.
			result = SyncDiff != null ? SyncDiff.hashCode() : 0;
			result = result * 37 + (SyncDiff64 != null ? SyncDiff64.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}

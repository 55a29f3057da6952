/*
 * Carries a voice codec choice as an immutable protocol message: a required unsigned Index under
 * tag 1 and an optional unsigned PacketSizeMs under tag 2. The builder enforces the required
 * Index. The public constructor does not check it, so a message made that way can hold a null
 * Index.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VoiceCodec extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_INDEX = 0;
	public static final Integer DEFAULT_PACKETSIZEMS = 40;

	@ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED) public final Integer Index;
	@ProtoField(tag = 2, type = Message.Datatype.UINT32) public final Integer PacketSizeMs;

	public VoiceCodec(Integer Index, Integer PacketSizeMs) {
	    this(new VoiceCodec$Builder(), Index, PacketSizeMs);
	}

	VoiceCodec(VoiceCodec$Builder builder, Integer Index, Integer PacketSizeMs) {
	    super(builder);
		this.Index = Index;
		this.PacketSizeMs = PacketSizeMs;
	}

	VoiceCodec(VoiceCodec$Builder builder) {
	    this(builder, builder.Index, builder.PacketSizeMs);
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof VoiceCodec)) return false;
		VoiceCodec o = (VoiceCodec) obj;
		return equals(Index, o.Index) && equals(PacketSizeMs, o.PacketSizeMs);
	}

	@Override
	public final int hashCode() {
		// With Index 1 and PacketSizeMs 40, the hash is 1*37+40 = 77.
		int result = hashCode;
		if (result == 0) {
			result = Index != null ? Index.hashCode() : 0;
			result = result * 37 + (PacketSizeMs != null ? PacketSizeMs.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}

/*
 * Builds a VoiceCodec from its two fields through chained setters.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class VoiceCodec$Builder extends Message.Builder<VoiceCodec> {

	public Integer Index;
	public Integer PacketSizeMs;

	public VoiceCodec$Builder() {
	}

	public VoiceCodec$Builder(VoiceCodec message) {
		super(message);
		if (message == null) return;
		this.Index = message.Index;
		this.PacketSizeMs = message.PacketSizeMs;
	}

	public final VoiceCodec$Builder Index(Integer Index) {
		this.Index = Index;
		return this;
	}

	public final VoiceCodec$Builder PacketSizeMs(Integer PacketSizeMs) {
		this.PacketSizeMs = PacketSizeMs;
		return this;
	}

	@Override
	public final VoiceCodec build() {
		// Index is marked required in VoiceCodec, so the base builder's check throws if Index is
		// still null, before the message is created. PacketSizeMs may stay null.
		checkRequiredFields();
		return new VoiceCodec(this);
	}
}

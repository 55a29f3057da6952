/*
 * Builds a VoiceModeControl from a mode and a mic time set through chained setters.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class VoiceModeControl$Builder extends Message.Builder<VoiceModeControl> {

	public VoiceModeControl$EnumVoiceModeControl Mode;
	public Integer MicTime;

	public VoiceModeControl$Builder() {
	}

	public VoiceModeControl$Builder(VoiceModeControl message) {
		super(message);
		if (message == null) return;
		this.Mode = message.Mode;
		this.MicTime = message.MicTime;
	}

	public final VoiceModeControl$Builder Mode(VoiceModeControl$EnumVoiceModeControl Mode) {
		this.Mode = Mode;
		return this;
	}

	public final VoiceModeControl$Builder MicTime(Integer MicTime) {
		this.MicTime = MicTime;
		return this;
	}

	@Override
	public final VoiceModeControl build() {
		// Mode is required in VoiceModeControl, so build throws before creating the message if
		// Mode was never set. MicTime may stay null and is not checked against any range here.
		checkRequiredFields();
		return new VoiceModeControl(this);
	}
}

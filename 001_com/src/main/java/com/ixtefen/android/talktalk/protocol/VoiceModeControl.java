/*
 * Sets a voice mode as an immutable protocol message: a required enum Mode under tag 1 and an
 * optional signed MicTime under tag 2. The builder path checks that Mode is present, while the
 * public constructor stores whatever it is given. equals and hashCode cover both fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VoiceModeControl extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * The constructors do not apply these defaults, so an unset MicTime or Mode reads as null.
	 */
	public static final Integer DEFAULT_MICTIME = 300;
	public static final VoiceModeControl$EnumVoiceModeControl DEFAULT_MODE = VoiceModeControl$EnumVoiceModeControl.FreeStyle;

	@ProtoField(tag = 1, type = Message.Datatype.ENUM, label = Message.Label.REQUIRED) public final VoiceModeControl$EnumVoiceModeControl Mode;

	@ProtoField(tag = 2, type = Message.Datatype.INT32) public final Integer MicTime;

	public VoiceModeControl(VoiceModeControl$EnumVoiceModeControl Mode, Integer MicTime) {
	    this(new VoiceModeControl$Builder(), Mode, MicTime);
	}

	VoiceModeControl(VoiceModeControl$Builder builder, VoiceModeControl$EnumVoiceModeControl Mode, Integer MicTime) {
	    super(builder);
		this.Mode = Mode;
		this.MicTime = MicTime;
	}

	VoiceModeControl(VoiceModeControl$Builder builder) {
	    this(builder, builder.Mode, builder.MicTime);
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof VoiceModeControl)) return false;
		VoiceModeControl o = (VoiceModeControl) obj;
		return equals(Mode, o.Mode) && equals(MicTime, o.MicTime);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Enum hashCode is identity-based, so this hash can differ between runs even for equal
			// messages.
			result = Mode != null ? Mode.hashCode() : 0;
			result = result * 37 + (MicTime != null ? MicTime.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}

/*
 * The wire values are the ordinals (FreeStyle 0, MicQueue 1, Restricted 2), so reordering the
 * constants changes the encoding.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum VoiceModeControl$EnumVoiceModeControl implements ProtoEnum {
	FreeStyle,
	MicQueue,
	Restricted;

	@Override
	public final int getValue() {
		return ordinal();
	}
}

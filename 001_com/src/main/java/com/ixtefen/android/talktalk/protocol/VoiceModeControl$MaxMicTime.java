/*
 * Names three mic time bounds with explicit wire values 9999, 10 and 300. The default of 300
 * equals VoiceModeControl.DEFAULT_MICTIME.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum VoiceModeControl$MaxMicTime implements ProtoEnum {
	MAX_MIC_TIME(9999),
	MIN_MIC_TIME(10),
	DEFAULT_MIC_TIME(300);

	private final int value;

	VoiceModeControl$MaxMicTime(int value) {
		this.value = value;
	}

	@Override
	public final int getValue() {
		return value;
	}
}

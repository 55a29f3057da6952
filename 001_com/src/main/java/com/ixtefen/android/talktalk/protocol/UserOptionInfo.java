/*
 * A single user option whose wire number is 1, so getValue and ordinal differ; encoding must use
 * getValue.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum UserOptionInfo implements ProtoEnum
{
	DISALLOW_STRANGER_CHAT(1);

	private final int value;

	private UserOptionInfo(int value) {
		this.value = value;
	}

	@Override
	public final int getValue() {
		return value;
	}
}

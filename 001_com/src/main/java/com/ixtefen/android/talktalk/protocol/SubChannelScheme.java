/*
 * getValue returns the int written for each scheme, and the values 1, 2 and 4 are distinct powers
 * of two.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum SubChannelScheme implements ProtoEnum
{

	SCHEME_ENTERTAINMENT(1),
	SCHEME_MATCHMAKING(2),
	SCHEME_GAME_STREAMING(4);

	private final int value;

	private SubChannelScheme(final int value){
		this.value = value;
	}

	@Override
	public final int getValue() {
		return this.value;
	}
}

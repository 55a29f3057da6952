package com.veltenex.proto;

import com.veltenex.chat3.ProtoCodec;

/** The program's message codec ({@link ProtoCodec#CursorCodec}) as the bars and club processors name it. */
public final class WireHolder {

	public static final ProtoCodec.Codec wire = ProtoCodec.CursorCodec;

	private WireHolder() {
	}
}

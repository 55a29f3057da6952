package com.veltenex.data;

import com.veltenex.chat3.ProtoCodec;

/** The program's message codec ({@link ProtoCodec#CursorCodec}) as the bars and club processors name it. */
public final class ProtoHelper {

	public static final ProtoCodec.Codec wire = ProtoCodec.CursorCodec;

	private ProtoHelper() {
	}
}

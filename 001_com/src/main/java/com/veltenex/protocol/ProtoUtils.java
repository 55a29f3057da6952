package com.veltenex.protocol;

import com.veltenex.chat3.ProtoCodec;

/** The message parser under the name the club processors read their replies with. */
public final class ProtoUtils {

	public static final ProtoCodec.Codec PARSER = ProtoCodec.CursorCodec;

	private ProtoUtils() {
	}
}

package com.veltenex.chat3;

import Auth.C2S.OAuthRawInfo;
import Auth.S2C.BoundAccounts;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;
import com.veltenex.util.Logger;

import java.io.IOException;
import java.util.List;

/**
 * Decodes the program's protobuf payloads with one shared Wire instance. A payload that does not
 * decode gives null.
 */
public final class ProtoCodec {

	public static final Codec CursorCodec = new Codec();
	public static final Codec cursorCodec = CursorCodec;

	private ProtoCodec() {
	}

	/** The bound OAuth accounts carried in an error's data, or null when there are none. */
	public static List<OAuthRawInfo> parseOAuthInfos(ByteString data) {
		if (data == null || data.size() == 0) {
			return null;
		}
		BoundAccounts accounts = CursorCodec.parseFrom(data.toByteArray(), BoundAccounts.class);
		return accounts == null ? null : accounts.accounts;
	}

	public static final class Codec {
		private final Wire wire = new Wire();

		public <M extends Message> M parseFrom(byte[] bytes, Class<M> type) {
			if (bytes == null) {
				return null;
			}
			return parseFrom(bytes, 0, bytes.length, type);
		}

		public <M extends Message> M parseFrom(byte[] bytes, int offset, int count, Class<M> type) {
			try {
				return wire.parseFrom(bytes, offset, count, type);
			} catch (IOException | RuntimeException e) {
				Logger.error("Cannot decode %s: %s", type.getSimpleName(), e);
				return null;
			}
		}
	}
}

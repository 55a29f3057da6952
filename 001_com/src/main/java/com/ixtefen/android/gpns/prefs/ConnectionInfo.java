/*
 * Names the preference keys that the handlers share, and wraps a few reads and the ack-list write
 * around PrefStore.
 */
package com.ixtefen.android.gpns.prefs;

import java.util.List;

/**
 * 
 * Convenience class that stores the ConnectionInfo of the last connected device
 * and server.
 */
public final class ConnectionInfo {
	public static final String CONNECTION_ID = "CONNECTION_ID";
	public static final String CONNECTION_ADDRESS = "CONNECTION_ADDRESS";
	public static final String ACK_MSG_LIST = "ACK_MSG_LIST";
	public static final String DEVICE_ID = "DEVICE_ID";
	public static final String LAST_REGION_REFRESH_TIME = "LAST_REGION_REFRESH_TIME";
	public static final String REGIONAL_SERVER_ADDRESS = "REGIONAL_SERVER_ADDRESS";

	/**
	 * Returns -1 when nothing has been stored, for example before the first nonzero GPid arrives.
	 */
	public static long getConnectionId() {
		return PrefStore.getInstance().getLong(CONNECTION_ID, -1);
	}

	public static long getDeviceId() {
		return PrefStore.getInstance().getLong(DEVICE_ID, -1);
	}

	public static void saveAckList(List<Integer> list) {
		// Each id is followed by ';', so [5, 7] becomes "5;7;" and an empty list stores an empty
		// string, which PushMsgHandler splits back into ids.
		StringBuilder builder = new StringBuilder("");
		for (Integer msgid : list) {
			builder.append(msgid.intValue());
			builder.append(";");
		}
		String preConnectionAckList = builder.toString();
		PrefStore.getInstance().putString(ACK_MSG_LIST, preConnectionAckList);
	}
}

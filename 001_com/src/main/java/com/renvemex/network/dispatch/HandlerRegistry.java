/*
 * Maps packet ids to PacketReceiver instances; register() keeps the first receiver for an id, and
 * getReceiver() returns null for unknown ids.
 */
package com.renvemex.network.dispatch;

import android.util.SparseArray;

public final class HandlerRegistry {
	private SparseArray<PacketReceiver> receivers = new SparseArray<PacketReceiver>();

	protected HandlerRegistry() {
	}

	public final PacketReceiver getReceiver(int id) {
		return this.receivers.get(id);
	}

	protected final void register(PacketReceiver receiver) {
		int id = receiver.getId();
		if (this.receivers.get(id) != null) {
			Object[] args = new Object[1];
			args[0] = Integer.valueOf(id);
		} else {
			this.receivers.append(id, receiver);
		}
	}
}

/*
 * Lists the two notification kinds with their protobuf wire numbers, which getValue returns for
 * encoding.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum OnlineNotify$NotifyType implements ProtoEnum {

	RoomNotify(1), UserNotify(2);
	private final int value;

	private OnlineNotify$NotifyType(int value) {
		this.value = value;
	}

	@Override
	public final int getValue() {
		return this.value;
	}
}

/*
 * Each constant carries a distinct power of two from 1 to 128, so any set of them ORs into one int
 * without overlap. For example, DisabledChat | LockJoin = 2 | 16 = 18.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum SubChannelOptions$SubChannelOptionsEnum implements ProtoEnum
{

	DisabledJoinChild(1),
	DisabledChat(2),
	DisabledGuestJoinChild(4),
	OnlyOwnerBuddyCanJoin(8),
	LockJoin(16),
	RestrictedChatFont(32),
	MaxUserLimit(64),
	TextFilter(128);

	private final int value;

	private SubChannelOptions$SubChannelOptionsEnum(final int value){
		this.value = value;
	}

	@Override
	public final int getValue() {
		return this.value;
	}
}

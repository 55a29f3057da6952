/*
 * getValue gives the int sent for each outcome: 0 for SUCCESS and 1 for RECVER_OFFLINE.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum TalkUserChatMsg$ChatErrorCode implements ProtoEnum
{

	SUCCESS(0),
	RECVER_OFFLINE(1);

	private final int value;

	private TalkUserChatMsg$ChatErrorCode(final int value){
		this.value = value;
	}

	@Override
	public final int getValue() {
		return this.value;
	}
}

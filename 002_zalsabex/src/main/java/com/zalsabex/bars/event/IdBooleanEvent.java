/*
 * Bus event pairing a long id with a boolean flag, both final.
 */
package com.zalsabex.bars.event;

import com.veltenex.bus.event.BusEvent;

public class IdBooleanEvent extends BusEvent{
	public final long mId;
	public final boolean mIsTrue;
	public IdBooleanEvent(final long id, final boolean isTrue) {
		this.mId=id;
		this.mIsTrue=isTrue;
	}
}

/*
 * Bus event pairing a long id with a boolean flag; both fields are final.
 */
package com.zalsabex.bars.event;

import com.veltenex.event.bus.BusEvent;

public class IdBooleanEvent extends BusEvent
{
    public final long mId;
    public final boolean mIsTrue;

    public IdBooleanEvent(long id, boolean isTrue)
    {
        mId = id;
        mIsTrue = isTrue;
    }
}

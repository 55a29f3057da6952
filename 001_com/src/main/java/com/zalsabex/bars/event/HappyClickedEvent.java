/*
 * Bus event carrying an int id and an index, with no request id or error code.
 */
package com.zalsabex.bars.event;

import com.veltenex.event.bus.BusEvent;

public class HappyClickedEvent extends BusEvent
{
    public final int mHappyId;
    public final int mIndex;
    
    public HappyClickedEvent(int happyId, int index)
    {
        mHappyId = happyId;
        mIndex = index;
    }
}

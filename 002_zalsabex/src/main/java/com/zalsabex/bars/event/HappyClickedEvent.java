/*
 * Bus event carrying the clicked happy item's id and its index, both final once created.
 */
package com.zalsabex.bars.event;

import com.veltenex.bus.event.BusEvent;

/**
 * happy event
 */
public class HappyClickedEvent extends BusEvent {
    public final int mHappyId;
    public final int mIndex;

    public HappyClickedEvent(final int id, final int mIndex) {
        super();
        this.mHappyId = id;
        this.mIndex=mIndex;
    }
}

/*
 * Network result listing pairs of a Long and an Integer, together with the start offset passed in
 * by the caller.
 */
package com.zalsabex.bars.event;

import android.util.Pair;

import com.veltenex.model.RequestId;

import java.util.ArrayList;
import java.util.List;

public class BarThreadsEvent extends NetworkEvent
{
    public final List<Pair<Long, Integer>> threadIdAndTime;
    public final int start;
    
    public BarThreadsEvent(RequestId requestId, List<Pair<Long, Integer>> threadIdList, int start)
    {
        super(requestId);
        // A null list is replaced by an empty one, so readers can iterate the field without a null
        // check.
        this.threadIdAndTime = (threadIdList == null) ? (new ArrayList<Pair<Long, Integer>>(0)) : threadIdList;
        this.start = start;
    }
}

/*
 * Network result holding a list of bar ids; the field is package-private, so only classes in this
 * package can read it.
 */
package com.zalsabex.bars.event;

import com.veltenex.model.RequestId;

import java.util.ArrayList;

public class BarInfoEvent extends NetworkEvent
{
    final ArrayList<Integer> mBarIdList;

    public BarInfoEvent(RequestId requestId, ArrayList<Integer> barIdList)
    {
        super(requestId);
        mBarIdList = barIdList;
    }
}

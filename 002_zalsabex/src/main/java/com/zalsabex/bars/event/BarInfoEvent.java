/*
 * Response event holding a list of bar ids, stored as given. The field is package-private, so only
 * classes in this package can read it.
 */
package com.zalsabex.bars.event;

import com.veltenex.network.RequestId;

import java.util.ArrayList;

/**
 * barinfo请求信息
 */
public class BarInfoEvent extends NetworkEvent {
    final ArrayList<Integer> mBarIdList;

    public BarInfoEvent(final RequestId requestId, final ArrayList<Integer> barIdList) {
        super(requestId);
        mBarIdList=barIdList;
    }
}

/*
 * Response holding a list of DBBarInfo records and a list of Integer levels, built from a
 * ByteString request id with result code 0.
 */
package com.zalsabex.bars.event;

import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.squareup.wire.ByteString;

import java.util.List;

public class OtherBarInfoEvent extends NetworkEvent {
    public List<Integer> levels;
    public List<DBBarInfo> barInfos;

    public OtherBarInfoEvent(ByteString mRequestId, List<DBBarInfo> barInfos, List<Integer> levels) {
        super(mRequestId);
        this.levels = levels;
        this.barInfos = barInfos;
    }
}

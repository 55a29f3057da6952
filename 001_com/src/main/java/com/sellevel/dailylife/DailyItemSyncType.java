package com.sellevel.dailylife;

import com.squareup.wire.ProtoEnum;

public enum DailyItemSyncType {
    /**
     * These ProtoEnum numbers are what travel on the wire, so keep each number with its constant.
     */
    @ProtoEnum(0)
    RecentPost,
    @ProtoEnum(1)
    DeletedItemIds,
}

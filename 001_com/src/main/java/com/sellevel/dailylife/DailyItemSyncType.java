package com.sellevel.dailylife;

import com.squareup.wire.ProtoEnum;

public enum DailyItemSyncType implements ProtoEnum {
    /**
     * These numbers are what travel on the wire, so keep each number with its constant.
     */
    RecentPost(0),
    DeletedItemIds(1);

    private final int value;

    private DailyItemSyncType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}

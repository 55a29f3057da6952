/*
 * Response event for a page of threads. Each entry pairs a Long thread id with an Integer time,
 * and start records the offset of the page.
 */
package com.zalsabex.bars.event;

import android.util.Pair;

import com.veltenex.network.RequestId;

import java.util.ArrayList;
import java.util.List;

/**
 * 吧贴
 */
public class BarThreadsEvent extends NetworkEvent {
    public final List<Pair<Long, Integer>> threadIdAndTime;
    public final int start;

    /**
     * 构造函数
     *
     * @param requestId 请求ID
     * @param threadIdAndTimeList 贴id和时间
     */
    public BarThreadsEvent(final RequestId requestId, final List<Pair<Long, Integer>> threadIdAndTimeList, final int start) {
        super(requestId);
        // A null list becomes an empty list, so readers can iterate without a null check; a
        // non-null list is kept as passed.
        this.threadIdAndTime = ( null == threadIdAndTimeList ? (new ArrayList<Pair<Long, Integer>>(0)) : threadIdAndTimeList );
        this.start = start;
    }
}

/*
 * Carries the result of a daily-info request: the list of daily records and the cursor for that
 * page, both kept exactly as passed. The base constructor sets the result code to 0 and the data
 * to null.
 */
package com.zalsabex.bars.event;

import com.zalsabex.bars.orm.bean.DBBarDailyInfo;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.veltenex.network.RequestId;

import java.util.List;

/**
 * 网络事件
 */
public class BarDailyEvent extends NetworkEvent {

    public final List<DBBarDailyInfo> mDailyInfoList;
    public final CursorInfo mCursorInfo;

    /**
     * 构造函数
     */
    public BarDailyEvent(final RequestId requestId, final CursorInfo cursorInfo, final List<DBBarDailyInfo> mDailyInfoList) {
        super(requestId);
        this.mCursorInfo = cursorInfo;
        this.mDailyInfoList = mDailyInfoList;
    }
}

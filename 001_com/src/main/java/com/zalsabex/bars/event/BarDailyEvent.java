/*
 * Carries the answer to a daily-info request: the cursor returned with it and the list of daily
 * rows, tied to the request id with error code 0 and no data object.
 */
package com.zalsabex.bars.event;

import com.zalsabex.bars.orm.bean.DBBarDailyInfo;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.veltenex.model.RequestId;

import java.util.List;

public class BarDailyEvent extends NetworkEvent
{
    public final CursorInfo mCursorInfo;
    public final List<DBBarDailyInfo> mDailyInfoList;

    public BarDailyEvent(RequestId requestId, CursorInfo cursorInfo, List<DBBarDailyInfo> dailyInfoList)
    {
        super(requestId);
        mCursorInfo = cursorInfo;
        mDailyInfoList = dailyInfoList;
    }
}

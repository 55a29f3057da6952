/*
 * Network result holding a list of PostInfo entries and its cursor start; the constructor takes
 * the list before the start.
 */
package com.zalsabex.bars.event;

import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.veltenex.model.RequestId;

import java.util.List;

public class ThreadPostListEvent extends NetworkEvent
{
    public final int mCursorStart;
    public final List<PostInfo> mPostInfos;

    public ThreadPostListEvent(RequestId requestId, List<PostInfo> postInfoList, int cursorStart)
    {
        super(requestId);
        mCursorStart = cursorStart;
        mPostInfos = postInfoList;
    }
}

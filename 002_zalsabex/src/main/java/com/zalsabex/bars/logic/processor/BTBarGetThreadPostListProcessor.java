/*
 * Handles replies to command 52, which list a thread's posts. It pairs each post id with its
 * server update time through PostIDWithTime, compares these with local post rows, and builds
 * PostInfoRequestObjects for posts that need fetching. When a GetThreadPostListRequestExtraInfo
 * context supplies the thread id and some post needs fetching, a GetPostInfoRequest is started
 * with the same request id. Otherwise get_thread_post_list_or_info_received is posted at once with
 * the id list and cursor start.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import android.util.Pair;

import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.network.bar.GetPostInfoRequest;
import com.zalsabex.bars.network.bar.GetPostInfoRequest.PostInfoRequestObject;
import com.zalsabex.bars.network.bar.GetThreadPostListRequest.GetThreadPostListRequestExtraInfo;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.zalsabex.bars.protocol.cmd.ResponsePostInfo;
import com.veltenex.model.RequestId;
import com.veltenex.util.ErrorLogger;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.event.bus.EventBus;
import com.veltenex.chat3.ProtoCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BTBarGetThreadPostListProcessor extends AbstractTCPProcessor
{
    public int getCommand()
    {
        return 52;
    }

    @Override
    public void processLogic(byte[] data, int offset, int dataLen) throws IOException
    {
        ResponsePostInfo info = ProtoCodec.CursorCodec.parseFrom(data, offset, dataLen, ResponsePostInfo.class);
        RequestId requestId;
        // On error only logging happens: no event is posted and the request context is left
        // stored.
        if (info.error != null && info.error.intValue() != 0)
        {
            ErrorLogger.info("Get Thread Post List error", new Object[0]);
            ErrorLogger.error("Ack error=" + ErrorCodes.getErrorMessage(info.error) + ", code=" + info.error, new Object[0]);
            return;
        }
        requestId = new RequestId(info.requestid);
        CursorInfo cursorInfo = info.cursor;
        List<PostInfo> postInfos = info.posts;
        // A null post list is treated as empty, so the event then carries an empty id list.
        if (postInfos == null)
        {
            postInfos = new ArrayList<PostInfo>();
        }
        ArrayList<PostIDWithTime> postIDWithTimeList = new ArrayList<PostIDWithTime>(postInfos.size());
        List<Long> postIdList = new ArrayList<Long>(postInfos.size());
        for (PostInfo postInfo : postInfos)
        {
            postIDWithTimeList.add(PostIDWithTime.generateWithPostInfo(postInfo));
            postIdList.add(postInfo.postid);
        }
        List<PostInfoRequestObject> postInfoRequestObjectList = new ArrayList<PostInfoRequestObject>();
        HashMap<Long, DBBarPostInfo> dbPostList = DatabaseManager.getInstance().getBarPostDao().get(postIdList);
        // Posts with no local row, or all posts when the batch lookup returns null, are requested
        // with INITIAL_REQUEST_TIME in both time slots.
        int initialTime = GetPostInfoRequest.INITIAL_REQUEST_TIME;
        if (dbPostList != null)
        {
            for (PostIDWithTime postIDWithTime : postIDWithTimeList)
            {
                DBBarPostInfo postInfoFromDb = dbPostList.get(postIDWithTime.postId);
                if (postInfoFromDb != null)
                {
                    // Local rows not flagged by isNeedRequestFromServer are left out of the fetch
                    // list entirely.
                    if (postInfoFromDb.isNeedRequestFromServer())
                    {
                        // When the server update time equals the local one, IGNORE_TIME goes in
                        // the update slot and only the stat time is sent as stored. Otherwise the
                        // local update time is sent: server 1200 against local 1100 gives (1100,
                        // localStat, id).
                        if (postIDWithTime.updateTime == postInfoFromDb.getUpdateTime() )
                        {
                            postInfoRequestObjectList.add(new PostInfoRequestObject(GetPostInfoRequest.IGNORE_TIME,postInfoFromDb.getStatTime(),postIDWithTime.postId));
                        }
                        else
                        {
                            postInfoRequestObjectList.add(new PostInfoRequestObject(postInfoFromDb.getUpdateTime(), postInfoFromDb.getStatTime(),
                                postIDWithTime.postId));
                        }
                        
                    }
                }
                else
                {
                    postInfoRequestObjectList.add(new PostInfoRequestObject(initialTime, initialTime, postIDWithTime.postId));
                }
            }
        }
        else
        {
            for (PostIDWithTime postIDWithTime : postIDWithTimeList)
            {
                postInfoRequestObjectList.add(new PostInfoRequestObject(initialTime, initialTime, postIDWithTime.postId));
            }
        }

        Object tmp = TCPBarNetworkRequest.removeContext(requestId);
        if (tmp != null && tmp instanceof GetThreadPostListRequestExtraInfo)
        {
            long threadId = ((GetThreadPostListRequestExtraInfo) tmp).getThreadId();
            // If every post is current, the list is reported right away. Otherwise the
            // GetPostInfoRequest receives the full postIdList and cursor start, which this class
            // would otherwise place in the event.
            boolean needRequestPostInfo = postInfoRequestObjectList
                .size() > 0;
            int cursorStart = -1;
            if(cursorInfo != null) {
                cursorStart = cursorInfo.start;
            }
            if (needRequestPostInfo)
            {
                GetPostInfoRequest getPostInfo = new GetPostInfoRequest(requestId, threadId,
                    postInfoRequestObjectList, cursorStart, postIdList);
                getPostInfo.start();
            }
            else
            {
                EventBus.getInstance().post("get_thread_post_list_or_info_received",
                    new NetworkEvent(requestId, new Pair<List<Long>, Integer>(postIdList, cursorStart)));
            }
        }
        else
        {
            // Without a thread context, no fetch is made even for stale or unknown posts, and the
            // ids are reported with the cursor start or -1.
            if (cursorInfo == null)
            {
                EventBus.getInstance().post("get_thread_post_list_or_info_received",
                    new NetworkEvent(requestId, new Pair<List<Long>, Integer>(postIdList, -1)));
            }
            else
            {
                EventBus.getInstance().post("get_thread_post_list_or_info_received",
                    new NetworkEvent(requestId, new Pair<List<Long>, Integer>(postIdList, cursorInfo.start)));
            }
        }
    }
}

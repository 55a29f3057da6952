/*
 * Handles replies to command 39, which list thread ids. An empty list fires
 * get_threads_by_point_received at once with an empty list and -1. Otherwise a
 * GetThreadInfoRequest for those ids is started under the same request id, and the ids are
 * reported from its subscriber only after that request delivers a NetworkEvent. An error is only
 * logged and fires no event.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.logic.event.CursorEvent;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.network.bar.GetThreadInfoRequest;
import com.zalsabex.bars.protocol.cmd.ResponseObjidList;
import com.veltenex.model.RequestId;
import com.veltenex.util.ErrorLogger;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.chat3.ProtoCodec;

import java.util.ArrayList;

public class BTBarGetThreadsByPointProcessor extends AbstractTCPProcessor
{
    public int getCommand()
    {
        return 39;
    }

    @Override
    public void processLogic(byte[] data, int offset, int dataLen) throws IOException
    {
        ResponseObjidList info = ProtoCodec.CursorCodec.parseFrom(data, offset, dataLen, ResponseObjidList.class);
        // Declared final, as are threadidList and cursorStart, because the anonymous subscriber
        // below captures them.
        final RequestId requestId = new RequestId(info.requestid);
        if (info.error != null && info.error.intValue() != 0)
        {
            ErrorLogger.error("Ack error=" + ErrorCodes.getErrorMessage(info.error) + ", code=" + info.error, new Object[0]);
        }
        else
        {
            final ArrayList<Long> threadidList;
            final int cursorStart;
            if (info.objids == null || info.objids.size() == 0)
            {
                EventBus.fire("get_threads_by_point_received", new CursorEvent(
                    requestId, new ArrayList<Long>(), -1),
                    BusType.DEFAULT);
            }
            else
            {
                threadidList = new ArrayList<Long>(info.objids);

                // The start is -1 when the cursor or its start is missing.
                cursorStart = (info.cursor == null || info.cursor.start == null) ? -1
                    : info.cursor.start.intValue();
                // load the thread details first, then report the thread ids
                GetThreadInfoRequest threadInfo = new GetThreadInfoRequest(requestId,
                    GetThreadInfoRequest.buildRequest(threadidList), new MainThreadSubscriber()
                    {
                        @Override
                        public void onEvent(BusEvent busEvent)
                        {
                            // Other event types reaching the subscriber are ignored, so in that
                            // case get_threads_by_point_received is never fired for this request.
                            if (busEvent instanceof NetworkEvent)
                            {
                                EventBus.fire("get_threads_by_point_received", new CursorEvent(
                                    requestId, threadidList, cursorStart), BusType.DEFAULT);
                            }
                        }
                    });
                threadInfo.start();
            }
        }
    }
}

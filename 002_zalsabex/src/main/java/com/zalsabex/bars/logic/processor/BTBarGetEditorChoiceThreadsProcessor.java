/*
 * Handles the reply to an editor-choice thread query. It decodes the reply, collects the thread
 * ids in reply order and reads the next cursor start. A non-empty id list is not reported at once:
 * a GetThreadInfoRequest for those ids is started first, and its subscriber posts the
 * "get_editor_choice_thread_received" CursorEvent when a NetworkEvent arrives. An empty list is
 * posted straight away with cursor -1. An error reply is only logged and posts nothing.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.logic.event.CursorEvent;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.network.bar.GetThreadInfoRequest;
import com.zalsabex.bars.protocol.cmd.ResponseThreadInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.model.RequestId;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;

import java.util.ArrayList;

public class BTBarGetEditorChoiceThreadsProcessor
    extends AbstractTCPProcessor
{
    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException
    {
        final ResponseThreadInfo response = ProtoCodec.CursorCodec.parseFrom(data, offset, length, ResponseThreadInfo.class);
        final RequestId requestId = new RequestId(response.requestid);

        if (response.error != null && response.error != 0)
        {
            ErrorLogger.logError("Ack error=" + ErrorCodes.getErrorMessage(response.error) + ", code=" + response.error);
            return;
        }

        // Missing and empty thread lists are treated alike, so listeners receive an event with an
        // empty list rather than no event at all.
        if (response.threads == null || response.threads.size() == 0)
        {
            EventBus.post("get_editor_choice_thread_received", new CursorEvent(requestId, new ArrayList<Long>(), -1), BusType.DEFAULT);
            return;
        }

        final ArrayList<Long> list = new ArrayList<Long>();
        for (ThreadInfo threadInfo : response.threads)
        {
            list.add(threadInfo.threadid);
        }
        // -1 is used when the cursor or its start is missing; for example, a cursor whose start is
        // 20 gives 20.
        final int cursor = (response.cursor == null || response.cursor.start == null) ? -1 : response.cursor.start.intValue();

        // Fetch the thread details first, then report the editor choice list
        GetThreadInfoRequest request = new GetThreadInfoRequest(
            requestId,
            GetThreadInfoRequest.buildRequest(list),
            new MainThreadSubscriber()
            {
                @Override
                public void onEvent(BusEvent event)
                {
                    // Only a NetworkEvent triggers the post, and the list and cursor sent are the
                    // values captured above, not data taken from the detail reply.
                    if (event instanceof NetworkEvent)
                    {
                        EventBus.post("get_editor_choice_thread_received", new CursorEvent(requestId, list, cursor), BusType.DEFAULT);
                    }
                }
            }
        );
        request.start();
    }

    public int getCommand()
    {
        return 38;
    }
}

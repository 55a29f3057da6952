/*
 * Applies the server's answer on whether a thread is liked. The ack is parsed, and the context
 * stored under its request id supplies the thread id. The cached thread row gets its liked flag,
 * and bar_is_liked_received carries the thread id and the flag. A null error code does nothing.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import android.util.Pair;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.RequestId;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;

public class BTBarThreadIsLikedProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] data, int index, int len) throws IOException {
        CommonAck ack = ProtoCodec.CursorCodec
                .parseFrom(data, index, len, CommonAck.class);
        boolean isLiked = false;
        if (ack.error != null) {
            switch (ack.error) {
                // Code 0 sets isLiked and, having no break, falls through into the handling shared
                // with code 8, where it stays false; so 0 stores LIKED and 8 stores NOT_LIKED.
                case 0:
                    isLiked = true;
                case 8:
                    RequestId requestId = new RequestId(ack.requestid);
                    // If the removed context is missing or is not an ObjectId, neither the row nor
                    // the event is touched.
                    Object object = TCPBarNetworkRequest.removeContext(requestId);
                    if(object != null && object instanceof ObjectId) {
                        long threadId = ((ObjectId)object).getThreadId();
                        DBBarThreadInfo threadInfo = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
                        
                        // The event still fires when the thread has no cached row.
                        if(threadInfo != null) {
                            if(isLiked)
                                threadInfo.setLiked(DBBarThreadInfo.LIKED);
                            else
                                threadInfo.setLiked(DBBarThreadInfo.NOT_LIKED);
                            
                            DatabaseManager.getInstance().getBarThreadDao().save(threadInfo);
                        }
                        
                        EventBus.getInstance().fire("bar_is_liked_received",
                                new NetworkEvent(requestId, new Pair<Long, Boolean>(threadId, isLiked)));
                    }
                    break;
                default:
                    ErrorLogger.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error) + ", code=" + ack.error);
                    break;
            }
        }
    }

    @Override
    public int getCommand() {
        return 83;
    }

}

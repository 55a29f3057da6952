/*
 * Converts a thread search reply (ResponseThreadInfo) into ObjectIds of bar and thread,
 * acknowledges the request, and posts the list as a SearchEvent named "search_thread_received" on
 * the network bus. A nonzero error code is only logged, with no ack and no event. A timeout
 * decodes the sent request as SearchBar to recover its request id. It then fires a network error
 * event under the same name, so one subscription covers both outcomes.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.SearchEvent;
import com.zalsabex.bars.protocol.cmd.ResponseThreadInfo;
import com.zalsabex.bars.protocol.cmd.SearchBar;
import com.zalsabex.bars.protocol.cmd.ThreadInfo;
import com.veltenex.request.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.events.bus.EventBus2;
import com.veltenex.events.bus.EventBusType;
import com.veltenex.protocol.MessageParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BTBarSearchThreadProcessor extends AbstractTCPProcessor {
    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException{
        ResponseThreadInfo responseThreadInfo = MessageParser.instance.parseFrom(data, offset, length, ResponseThreadInfo.class);

        if(responseThreadInfo.error != 0){
            Logger.error("Resp error=" + ErrorMessages.getErrorMessage(responseThreadInfo.error) + ", code=" + responseThreadInfo.error);
        }else{

            List<ObjectId> ids = new ArrayList<ObjectId>();

            // Null threads still leads to an empty list being posted.
            if(responseThreadInfo.threads != null){
                for(ThreadInfo threadInfo : responseThreadInfo.threads){

                    // This is a two-part id of bar (narrowed to int) and thread, with no post
                    // part, unlike the post search processor.
                    ObjectId threadObjectId = new ObjectId(threadInfo.barid.intValue(), threadInfo.threadid);
                    ids.add(threadObjectId);
                }
            }

            ack(responseThreadInfo.requestid);

            EventBus2.post("search_thread_received", new SearchEvent(responseThreadInfo.requestid, ids), EventBusType.NETWORK_BUS);
        }
    }

    @Override
    public int getCommand() {
        return 37;
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException {
        SearchBar searchBar = MessageParser.instance.parseFrom(data, 0, length, SearchBar.class);
        this.fireNetworkErrorEvent("search_thread_received", new RequestId(searchBar.requestid));
    }
}

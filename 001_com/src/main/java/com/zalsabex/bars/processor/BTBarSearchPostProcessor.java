/*
 * Converts a post search reply (ResponsePostInfo) into ObjectIds that each name a bar, thread and
 * post. After acknowledging the request, it posts them as a SearchEvent called
 * "search_post_received" on the network bus. A nonzero error code is only logged. On timeout, the
 * sent request bytes are decoded as SearchBar only to read the request id, and the error event is
 * fired under the same event name.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.SearchEvent;
import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.zalsabex.bars.protocol.cmd.ResponsePostInfo;
import com.zalsabex.bars.protocol.cmd.SearchBar;
import com.veltenex.request.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.events.bus.EventBus2;
import com.veltenex.events.bus.EventBusType;
import com.veltenex.protocol.MessageParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BTBarSearchPostProcessor extends AbstractTCPProcessor {
    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException{
        ResponsePostInfo responsePostInfo = MessageParser.instance.parseFrom(data, offset, length, ResponsePostInfo.class);

        if(responsePostInfo.error != 0){
            Logger.error("Resp error=" + ErrorMessages.getErrorMessage(responsePostInfo.error) + ", code=" + responsePostInfo.error);
        }else{

            List<ObjectId> ids = new ArrayList<ObjectId>();

            // Null posts gives an empty result list, which is still delivered to listeners.
            if(responsePostInfo.posts != null){
                for(PostInfo postInfo : responsePostInfo.posts){

                    // This is a three-part id: barid narrowed to int, then threadid and postid.
                    // The bar search processor, by contrast, keeps only the bar id.
                    ObjectId threadObjectId = new ObjectId(postInfo.barid.intValue(), postInfo.threadid, postInfo.postid);
                    ids.add(threadObjectId);
                }
            }

            ack(responsePostInfo.requestid);

            EventBus2.post("search_post_received", new SearchEvent(responsePostInfo.requestid, ids), EventBusType.NETWORK_BUS);
        }
    }

    @Override
    public int getCommand() {
        return 53;
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException {
        SearchBar searchBar = MessageParser.instance.parseFrom(data, 0, length, SearchBar.class);
        this.fireNetworkErrorEvent("search_post_received", new RequestId(searchBar.requestid));
    }
}

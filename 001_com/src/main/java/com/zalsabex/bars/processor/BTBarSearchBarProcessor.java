/*
 * Turns a bar search reply (ResponseObjidList) into a list of bar ObjectIds and delivers it as a
 * SearchEvent named "search_bar_received" on the network bus. An error reply is only logged: it
 * gets no ack and no event. handleTimeout reads the request id back from the sent SearchBar bytes
 * and fires an error event under the same name.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.SearchEvent;
import com.zalsabex.bars.protocol.cmd.ResponseObjidList;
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

public class BTBarSearchBarProcessor extends AbstractTCPProcessor {
    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException{
        ResponseObjidList responseObjidList = MessageParser.instance.parseFrom(data, offset, length, ResponseObjidList.class);

        if(responseObjidList.error != null && responseObjidList.error != 0){
            Logger.error("Resp error=" + ErrorMessages.getErrorMessage(responseObjidList.error) + ", code=" + responseObjidList.error);
        }else{

            List<ObjectId> ids = new ArrayList<ObjectId>();

            // A missing objids list gives an empty ids list, so the event is still posted on
            // success.
            if(responseObjidList.objids != null) {
                for (Long barid : responseObjidList.objids) {
                    // Each id is narrowed with intValue and builds an ObjectId from the bar id
                    // alone; for example, 42L becomes ObjectId(42).
                    ObjectId id = new ObjectId(barid.intValue());
                    ids.add(id);
                }
            }

            ack(responseObjidList.requestid);

            EventBus2.post("search_bar_received", new SearchEvent(responseObjidList.requestid, ids), EventBusType.NETWORK_BUS);
        }
    }

    @Override
    public int getCommand() {
        return 6;
    }

    @Override
    public void handleTimeout(byte[] data, int length) throws IOException {
        SearchBar searchBar = MessageParser.instance.parseFrom(data, 0, length, SearchBar.class);
        this.fireNetworkErrorEvent("search_bar_received", new RequestId(searchBar.requestid));
    }
}

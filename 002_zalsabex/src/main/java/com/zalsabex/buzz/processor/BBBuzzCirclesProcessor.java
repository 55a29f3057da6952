/*
 * Parses a circles response and replaces the locally held circles only when the server's version
 * differs from the stored one, then posts an on_circles_response event.
 */
package com.zalsabex.buzz.processor;

import com.zalsabex.buzz.manager.BBBuzzCircleManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.protocol.MessageParser;
import com.sellevel.dailylife.CirclesResponse;

import java.util.List;

public class BBBuzzCirclesProcessor extends AbstractTCPProcessor{

    public int getCommand() {
        return 10;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) {
        CirclesResponse resp = MessageParser.wire.parseFrom(data, offset, length, CirclesResponse.class);
        int versionInt = resp.version;
        
        int version_local = BBBuzzCircleManager.getInstance().getVersion();
        
        // A matching version means nothing is written and no event is posted.
        if((versionInt != version_local)){
        
            List list = resp.circles;
            
            // An empty or absent list under a new version clears all stored circles instead of
            // storing an empty list.
            if(list != null && !list.isEmpty()){
                BBBuzzCircleManager.getInstance().updateCircleList(versionInt, list);
            } else {
                BBBuzzCircleManager.getInstance().deleteCircles();
            }
            
            EventBus2.post("on_circles_response", new BusEvent(), ChatEvents.DEFAULT);
                    
        }
    }

}

/*
 * Parses an item circles response and stores each listed item's circle ids through the circle
 * manager.
 */
package com.zalsabex.buzz.processor;

import com.zalsabex.buzz.manager.BBBuzzCircleManager;
import com.veltenex.util.Logger;
import com.veltenex.protocol.MessageParser;
import com.sellevel.dailylife.ItemCircles;
import com.sellevel.dailylife.ItemCirclesResponse;

import java.util.ArrayList;
import java.util.List;

public class BBBuzzItemCirclesProcessor extends AbstractTCPProcessor{

    public int getCommand() {
        return 11;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) {
        ItemCirclesResponse resp = MessageParser.wire.parseFrom(data, offset, length, ItemCirclesResponse.class);
        Logger.debug("ItemCirclesResponse:%s", resp);
        
        // Collects the id of every entry seen, including entries that carry no circle ids.
        List<Long> itemIds = new ArrayList<Long>();
        
        List<ItemCircles> list = resp.item_circles;
        
        // A null item_circles list leaves everything unchanged.
        if(list != null) {
            for(ItemCircles ic : list){
                
                long itemId = ic.item_id;
                
                List<Long> circleIds = ic.circle_ids;
                
                // An entry with a null circle id list skips the update, but its item id is still
                // collected below.
                if(circleIds != null){
                    BBBuzzCircleManager.getInstance().updateItemCircles(itemId, circleIds);
                }
             
                itemIds.add(itemId);
            }
        }
    }

}

/*
 * Parses a comment detail response and hands it to the item manager to store that item's comments.
 */
package com.zalsabex.buzz.processor;

import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.veltenex.protocol.MessageParser;
import com.sellevel.dailylife.CommentDetailResponse;

public class BBBuzzCommentDetailProcessor extends AbstractTCPProcessor{

    public int getCommand() {
        return 5;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) {
        CommentDetailResponse respObject = MessageParser.wire.parseFrom(data, offset, length, CommentDetailResponse.class);
        // A response whose item_id is zero is dropped without storing anything.
        if(respObject.item_id != 0){
            BBBuzzItemManager.getInstance().setItemComments(respObject);
        }
    }

}

/*
 * Dispatches buzz packets: the first byte picks an entry in m_processor, and the rest of the
 * packet, from offset 1 with length minus 1, goes to that processor.
 */
package com.zalsabex.buzz.processor;

import com.veltenex.util.Logger;
import com.veltenex.network.CommandHandler;
import com.veltenex.router.BaseCommandRouter;

public class BBBuzzPacketRouter extends BaseCommandRouter{
    
    public int getCommand() {
        return 161;
    }
    
    public void process(byte[] data, int length) {
        // the first byte selects the sub command processor
        int subCommand = data[0] & 0xFF;

        CommandHandler commandHandler = m_processor[subCommand];
        // An empty slot logs the sub command and drops the packet.
        if (commandHandler == null) {
            Logger.error("Can not get the sub command.%d", subCommand);
        } else {
            commandHandler.process(data, 1, length - 1);
        }
    }
    
    
    /**
     * Twelve processors are registered when the router is built.
     */
    public BBBuzzPacketRouter(){
        registerCommand(new BBBuzzIDListProcessor());
        registerCommand(new BBBuzzItemsProcessor());
        registerCommand(new BBBuzzCommentDetailProcessor());
        registerCommand(new BBBuzzOperationStateProcessor());
        registerCommand(new BBBuzzRecentPostsProcessor());
        registerCommand(new BBBuzzRecentSummaryProcessor());
        registerCommand(new BBBuzzCirclesProcessor());
        registerCommand(new BBBuzzItemCirclesProcessor());
        registerCommand(new BBBuzzUserBuzzListProcessor());
        registerCommand(new BBBuzzItemShareInfoProcessor());
        registerCommand(new BBBuzzNeighboursProcessor());
        registerCommand(new BBBuzzPublicAccountProcessor());
    }

}

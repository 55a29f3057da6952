/*
 * Request that sends the packet built by a subclass as raw data over the network API obtained at
 * construction.
 */
package com.zalsabex.game.network;

import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.INetworkAPI;
import com.veltenex.tcp.NetworkPacket;

public abstract class TCPNetworkRequest<T> extends NetworkRequest<T> {
    
    private INetworkAPI mNetwork;
    
    protected TCPNetworkRequest(String requestCommand) {
        super(requestCommand);
        
        mNetwork = ApiManager.getInstance().getNetworkAPI();
    }
    
    protected abstract NetworkPacket getNetworkPacket();
    
    @Override
    public void startRequest() {
        final NetworkPacket packet = getNetworkPacket();
        
        // With a null packet nothing is sent, and listeners get no result from this call.
        if (packet != null) {
            mNetwork.sendRawData(packet.getData());
        }
    }
}

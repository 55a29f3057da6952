/*
 * Sends a subclass-built packet as raw bytes through the network API taken from ApiManager at
 * construction; replies come back through the event registration in NetworkRequest.
 */
package com.zalsabex.game.network;

import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.INetworkAPI;
import com.veltenex.network.NetworkPacket;

public abstract class TCPNetworkRequest<T> extends NetworkRequest<T> {

    
    private INetworkAPI mNetwork;
    
    protected TCPNetworkRequest(String command) {
        super(command);
        mNetwork = ApiManager.getInstance().getNetworkAPI();
    }
    
    @Override
    public void startRequest() {
        NetworkPacket packet = getNetworkPacket();
        // A null packet sends nothing, though start() has already registered for replies.
        if (packet == null) {
            return;
        }
        mNetwork.sendRawData(packet.getBytes());
    }
    
    protected abstract NetworkPacket getNetworkPacket();

}

package com.veltenex.protocol;

import com.renvemex.network.dispatch.PushHandler;
import com.renvemex.network.dispatch.ResponseHandler;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.util.AppLog;

/**
 * Abstract class for handling protocol packets.
 * Deriving handlers handle the packets in their own way
 * by implementing the handlePacket method.
 */
public abstract class AbstractPacketHandler
implements ResponseHandler, PushHandler {

    /**
     * Exceptions from handlePacket are logged and swallowed so one bad packet never propagates to
     * the network dispatcher.
     */
    @Override
    public void handle(byte[] data, int reqId) {
        try {
            handlePacket(data, reqId);
        }
        catch (Exception e) {
            AppLog.logException(e);
        }
    }
    
    /*
     * The data is passed on as text, then the TCP connection is closed.
     */
    @Override
    public final void handle(final byte[] data) {
    	String errCode = new String(data);
        onMessage(errCode);
        TcpManager.getInstance().disconnect();
    }
    
    
    protected abstract void handlePacket(byte[] data, int reqId);
    
    protected abstract void onMessage(String errCode);

}

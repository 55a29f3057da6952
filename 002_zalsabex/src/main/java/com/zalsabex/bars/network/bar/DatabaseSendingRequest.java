/*
 * Replays a request saved as a DBBarSendingInfo record: its request id, command and payload are
 * taken from the record, and the packet is rebuilt from them unchanged, so the saved id is reused
 * rather than a new one being made.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.model.RequestId;

public class DatabaseSendingRequest extends TCPBarNetworkRequest 
{
    private byte[] data;
    private int command;
    public DatabaseSendingRequest(DBBarSendingInfo info) 
    {
        super(new RequestId(info.getRequestId()));
        data = info.getData();
        command = info.getCommand();
    }

    @Override
    protected FramedPacket getNetworkPacket() 
    {
        return new FramedPacket(163, command, data);
    }  
}

/*
 * Checks the user in to a bar, sending the bar id and the device's time zone offset in seconds,
 * and delivers the reply as "check_in_received". Before the packet is returned, an ObjectId for
 * the bar is stored as context keyed by this request's id.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.Checkin;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.util.TimeUtils;

public class CheckInRequest extends TCPBarNetworkRequest
{
    private int mBarId;
    
    public CheckInRequest(int barId, MainThreadSubscriber subscriber) 
    {
        super(subscriber);
        
        mBarId = barId;
    }

    @Override
    protected String getResponseEvent() 
    {
        return "check_in_received";
    }

    @Override
    protected FramedPacket getNetworkPacket() 
    {
    	Checkin.Builder checkin = new Checkin.Builder();
        checkin.barid(mBarId);
        checkin.timezone(TimeUtils.getTimeZoneOffsetSeconds());
        checkin.requestid(getId().toByteString());
        // The -1 values fill the thread and post positions, which do not apply to a check-in.
        putContext(mRequestId, new ObjectId(mBarId, -1L, -1L));
        return new FramedPacket(163, 21, checkin.build().toByteArray());
    }
  
}

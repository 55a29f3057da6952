/*
 * Asks the server to create a bar with the given name, tagging the CreateBar message with this
 * request's own id from getId() so the reply can be matched, and delivers the result to the
 * subscriber as "apply_create_bar_received".
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.CreateBar;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.MainThreadSubscriber;

public class ApplyCreateBarRequest extends TCPBarNetworkRequest 
{  
    private String mName;
    
    public ApplyCreateBarRequest(String name, MainThreadSubscriber subscriber) 
    {
        super(subscriber);
        
        mName = name;
    }

    @Override
    protected FramedPacket getNetworkPacket() 
    {
        CreateBar.Builder builder = new CreateBar.Builder();
        builder.requestid(getId().toByteString());
        builder.name(mName);
        return new FramedPacket(163, 9, builder.build().toByteArray());
    }

    @Override
    protected String getResponseEvent() {
        return "apply_create_bar_received";
    }
  
}

/*
 * Parses each mobile-location packet into a MobileUserLocationResponse and routes it by its Action
 * string to a background task. The tasks are ShakeRunnable, LookAroundRunnable, FlipRunnable,
 * LocationRunnable and RadarRunnable, and each does its storage or manager updates off the packet
 * thread. Actions matching none of the five strings are ignored without logging.
 */
package com.zalsabex.location;

import Auth.Buddy.S2C.MobileUserLocationResponse;

import com.veltenex.chat3.ProtoCodec;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.protocol.AbstractPacketHandler;

public final class MobileLocationProcessor
extends AbstractPacketHandler {

    @Override
    public final int getId() {
        return 0;
    }

    @Override
    protected final void handlePacket(byte[] serializedBytes, int length) {
        // The whole buffer from offset 0 is parsed, with no leading selector byte skipped.
        MobileUserLocationResponse data = 
                ProtoCodec.CursorCodec.parseFrom(serializedBytes, 0, length, MobileUserLocationResponse.class);
        String action = data.Action;

        if(action.equals("shake")) {
            
            BackgroundTasks.getInstance().post(new ShakeRunnable(this, data));
        }
        else if(action.equals("look")) {
            
            BackgroundTasks.getInstance().post(new LookAroundRunnable(this, data));
        }
        else if(action.equals("flip")) {
            
            BackgroundTasks.getInstance().post(new FlipRunnable(this, data));
        }
        else if (action.equals("loc")) {
            // A "loc" response with no CryptoUser list is dropped here, because LocationRunnable
            // iterates that list directly.
            if(data.CryptoUser != null) {
                BackgroundTasks.getInstance().post(new LocationRunnable(this, data));
            }
        }
        else if(action.equals("radar")) {
            BackgroundTasks.getInstance().post(new RadarRunnable(this, data));
        }
    }

    @Override
    protected final void onMessage(String msg) {}
    
    
    @Override
    public final int getId2() {
        return 129;
    }
}

/*
 * Bus event carrying a kick flag and a bar id in public fields that are not final, so receivers
 * can change them.
 */
package com.zalsabex.bars.event;

import com.veltenex.bus.event.BusEvent;

public class KickOrBanEvent extends BusEvent{
    
    public boolean kick;
    public int barId;
    
    public KickOrBanEvent(boolean kick, int barId) {
        this.kick = kick;
        this.barId = barId;
    }
    
}

/*
 * Shows a toast when a bar-join reply arrives with one of two known error codes. A single
 * subscriber object is kept in a field so that register and unregister add and remove the same
 * instance on the "join_bar_received" topic. Events that are not NetworkEvent, that carry
 * non-Integer data, or that have error code zero are ignored. Any code other than 12 or 16 is also
 * ignored.
 */
package com.zalsabex.bars.ui.actiondelegate;

import com.zalsabex.bars.R;
import com.zalsabex.bars.event.NetworkEvent;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.manager.hud.HudToast;

public class BTBarToastActionDelegate 
{
    public BTBarToastActionDelegate()
    {
        
    }
    
    private EventSubscriber mJoinBarReceived = new EventSubscriber()
    {
        public void onEvent(BusEvent event)
        {
            if(event == null || !(event instanceof NetworkEvent))
            {
                return;
            }

            NetworkEvent netEvent = (NetworkEvent)event;
            // The data check comes before the error code is read, so an error reply without
            // Integer data produces no toast.
            if(netEvent.data == null || !(netEvent.data instanceof Integer))
            {
                return;
            }
            
            if (netEvent.getErrorCode() != 0)
            {
                int resid = -1;
                
                switch(netEvent.getErrorCode())
                {
                    // too many bars joined
                    case 12:
                        resid = R.string.bt_bar_join_bar_number_reached;
                        break;
                        
                    // bar not found
                    case 16:
                        resid = R.string.label_bar_notification_bar_not_found;
                        break;
                }
                
                // resid stays -1 for any unlisted code, which fails this test, so unknown errors
                // pass silently.
                if(resid > 0)
                {
                    HudToast.show(resid);
                }
            }
        }
    };
    
    public void register()
    {
        EventBus.getInstance().register("join_bar_received", mJoinBarReceived);
    }
    
    public void unregister()
    {
        EventBus.getInstance().unregister("join_bar_received", mJoinBarReceived);
    }
}

/*
 * Runnable posted by MyServicesProcessor that stores the received service list and its version in
 * BuddyCache, then posts on_pa_list_arrived.
 */
package com.zalsabex.pa.service;

import Service.S2C.MyServicesResult;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.model.RequestId;

final class MyServicesTask implements Runnable
{
    final MyServicesProcessor processor;
    final MyServicesResult result;

    MyServicesTask(MyServicesProcessor processor, MyServicesResult result)
    {
        this.processor = processor;
        this.result = result;
    }

    @Override
    public final void run()
    {
        BuddyCache.getInstance().onServiceListReceived(result.services, result.Version);

        // A null RequestId, or one equal to MyServicesResult.DEFAULT_REQUESTID, posts an event
        // with no request id. Any other value is wrapped in a RequestId and carried in the event.
        if (result.RequestId == null
            || result.RequestId.equals(MyServicesResult.DEFAULT_REQUESTID))
        {
            BusEvent event = new BusEvent();
            EventBus2.getInstance().post("on_pa_list_arrived", event);
        }
        else
        {
            BusEvent event = new BusEvent(new RequestId(result.RequestId));
            EventBus2.getInstance().post("on_pa_list_arrived", event);
        }
    }
}

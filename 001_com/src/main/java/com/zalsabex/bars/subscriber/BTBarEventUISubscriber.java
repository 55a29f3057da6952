/*
 * Applies the same request-id filtering as BTBarEventFreeSubscriber, built on EventSubscriber.
 * Responses reach onNetworkEvent only if their id is pending, or all of them when the OnEventType
 * is neither request-id mode. A delivered id is dropped from the pending set first. Any event that
 * is not a ResponseEvent is replaced by a NetworkEvent placeholder before the error is logged.
 */
package com.zalsabex.bars.subscriber;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.veltenex.model.RequestId;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.util.Logger;

import java.util.HashSet;

public abstract class BTBarEventUISubscriber extends EventSubscriber {
	
	protected HashSet<RequestId> mRequestIdSet = new HashSet<RequestId>();
	private OnEventType mOnEventType;
	
	public BTBarEventUISubscriber(OnEventType type){
		super();
		mOnEventType = type;
	}
	
	@Override
	public final void onEvent(BusEvent event) {
		if(event instanceof ResponseEvent){
			// only the replies to this subscriber's own requests
			if (!isRequestIdValid(event)) {
				return;
			}
			ResponseEvent networkEvent = (ResponseEvent) event;
			mRequestIdSet.remove(networkEvent.mRequestId);
			onNetworkEvent(networkEvent);
		}else{
			// The placeholder is a NetworkEvent with a new RequestId, -1 and null, passed where a
			// ResponseEvent is expected.
			onNetworkEvent(new NetworkEvent(new RequestId(), -1, null));
			Logger.error("The event is not Network Event, This should not happen");
		}
	}
	
	// A single-request subscriber only keeps the latest request id.
	public void addRequestId(RequestId rquestId) {
		switch (mOnEventType){
			// In one-id mode, registering request B after A clears A, so a late reply to A no
			// longer matches and is ignored.
			case FIRE_FOR_ONE_REQUEST_ID: {
				mRequestIdSet.clear();
				mRequestIdSet.add(rquestId);
				break;
			}
			case FIRE_FOR_MULTIPLE_REQUEST_ID: {
				mRequestIdSet.add(rquestId);
				break;
			}
			default: {
				break;
			}
		}
	}

	public boolean isRequestIdValid(BusEvent event) {
		boolean isValid = false;
		if(event instanceof ResponseEvent){
			ResponseEvent networkEvent = (ResponseEvent) event;
			switch (mOnEventType){
				case FIRE_FOR_ONE_REQUEST_ID:
				case FIRE_FOR_MULTIPLE_REQUEST_ID:{
					isValid = mRequestIdSet.contains(networkEvent.mRequestId);
					break;
				}
				default: {
					isValid = true;
					break;
				}
			}
		}else{
			Logger.error("The event is not Network Event, This should not happen");
		}
		return isValid;
	}

	public abstract void onNetworkEvent(ResponseEvent event);
}

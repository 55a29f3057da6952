/*
 * Filters network responses so a subclass's onNetworkEvent sees only replies to request ids
 * registered through addRequestId, or every response when the OnEventType is neither request-id
 * mode. Each accepted id is removed from the pending set on delivery, so one response per
 * registered id gets through. Anything that is not a ResponseEvent is still forwarded as a
 * placeholder response and then logged.
 */
package com.zalsabex.bars.subscriber;

import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.veltenex.model.RequestId;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.AnyThreadSubscriber;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.util.Logger;

import java.util.HashSet;

public abstract class BTBarEventFreeSubscriber extends AnyThreadSubscriber {
	
	/**
	 * Pending request ids, shared with subclasses and emptied one id per matching response.
	 */
	protected HashSet<RequestId> mRequestIdSet = new HashSet<RequestId>();
	private OnEventType mOnEventType;
	
	public BTBarEventFreeSubscriber(OnEventType type){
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
			// Removing the id before the callback means a second response with the same id is
			// dropped.
			mRequestIdSet.remove(networkEvent.mRequestId);
			onNetworkEvent(networkEvent);
		}else{
			// The subclass is still called, but with a new RequestId and -1 rather than the
			// original event.
			onNetworkEvent(new ResponseEvent(new RequestId(), -1));
			Logger.error("The event is not Network Event, This should not happen");
		}
	}
	
	// A single-request subscriber only keeps the latest request id.
	public void addRequestId(RequestId rquestId) {
		switch (mOnEventType){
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

/*
 * Delivers bus events to the abstract onNetworkEvent and filters responses by the request ids held
 * in mRequestIdSet. addRequestId fills the set according to the mode given at construction, and
 * isRequestIdValid checks a response against it. onEvent removes a response's id after the
 * callback, so a later response with the same id fails the check unless the id is added again.
 */
package com.zalsabex.bars.subscriber;

import com.zalsabex.bars.event.NetworkEvent;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.net.RequestId;
import com.veltenex.util.Logger;

import java.util.HashSet;

/**
 * Same request id tracking as BTBarEventFreeSubscriber, but built on EventSubscriber instead of
 * AnyThreadEventListener.
 */
public abstract class BTBarEventUISubscriber extends EventSubscriber
{

	protected HashSet<RequestId> mRequestIdSet = new HashSet<RequestId>();
	private BTBarSubscriberCommon.OnEventType mOnEventType;

	public BTBarEventUISubscriber(final BTBarSubscriberCommon.OnEventType type)
	{
		mOnEventType = type;
	}

	@Override
	public final void onEvent(final BusEvent event)
	{
		if(event instanceof ResponseEvent)
		{
			// Removed after the callback, so isRequestIdValid on this event inside onNetworkEvent
			// still sees the id.
			onNetworkEvent((ResponseEvent) event);
			mRequestIdSet.remove(((ResponseEvent) event).mRequestId);
		}
		else
		{
			// A non-response event is turned into a NetworkEvent with a fresh id, -1 and null so
			// onNetworkEvent still runs; that id is never in the set.
			onNetworkEvent(new NetworkEvent(new RequestId(), -1, null));
			Logger.error("The event is not Network Event, This should not happen");
		}
	}

	public void addRequestId(RequestId id)
	{
		switch (mOnEventType)
		{
			case FIRE_FOR_ONE_REQUEST_ID:
			{
				// Clearing first leaves at most one id, so once a newer request is added, a
				// response to the earlier one is rejected.
				mRequestIdSet.clear();
				mRequestIdSet.add(id);
				break;
			}

			case FIRE_FOR_MULTIPLE_REQUEST_ID:
			{
				mRequestIdSet.add(id);
				break;
			}

			default:
			{
				break;
			}
		}
	}

	public boolean isRequestIdValid(final BusEvent event)
	{
		// Stays false for anything that is not a ResponseEvent.
		boolean isValid = false;
		if (event instanceof ResponseEvent)
		{
			switch (mOnEventType)
			{
				case FIRE_FOR_ONE_REQUEST_ID:
				case FIRE_FOR_MULTIPLE_REQUEST_ID:
				{
					isValid = mRequestIdSet.contains(((ResponseEvent) event).mRequestId);
					break;
				}

				default:
				{
					// FIRE_FOR_ALL_REQUEST_ID accepts every response without looking at the set,
					// and addRequestId stores nothing in that mode.
					isValid = true;
				}
			}
		}
		else
		{
			Logger.error("The event is not Network Event, This should not happen");
		}

		return isValid;
	}


	public abstract void onNetworkEvent(final ResponseEvent networkEvent2);

}

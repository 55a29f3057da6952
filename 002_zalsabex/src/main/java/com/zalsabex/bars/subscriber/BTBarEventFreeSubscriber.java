/*
 * Passes every bus event to the abstract onNetworkEvent and keeps a set of request ids that
 * decides whether a response belongs to this subscriber. Callers add ids with addRequestId, and
 * the mode given to the constructor chooses whether the newest id, several ids or no ids are kept.
 * isRequestIdValid tests a response against the set, and onEvent drops each response's id once the
 * callback returns.
 */
package com.zalsabex.bars.subscriber;

import com.veltenex.event.bus.AnyThreadEventListener;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.net.RequestId;
import com.veltenex.util.Logger;

import java.util.HashSet;

public abstract class BTBarEventFreeSubscriber extends AnyThreadEventListener
{
	protected HashSet<RequestId> mRequestIdSet = new HashSet<RequestId>();
	private BTBarSubscriberCommon.OnEventType mOnEventType;

	public BTBarEventFreeSubscriber(final BTBarSubscriberCommon.OnEventType type)
	{
		mOnEventType = type;
	}

	@Override
	public final void onEvent(final BusEvent event)
	{
		if (event instanceof ResponseEvent)
		{
			// The id is dropped after the callback, so inside onNetworkEvent isRequestIdValid
			// still returns true for this same event.
			onNetworkEvent((ResponseEvent) event);
			mRequestIdSet.remove(((ResponseEvent) event).mRequestId);
		}
		else
		{
			// A non-response event still reaches onNetworkEvent, wrapped as a response with a
			// fresh RequestId and -1; that id was never added, so in the one-id and multiple-id
			// modes isRequestIdValid returns false for it.
			onNetworkEvent(new ResponseEvent(new RequestId(), -1));
			Logger.error("The event is not Network Event, This should not happen");
		}
	}

	public void addRequestId(RequestId id)
	{
		// FIRE_FOR_ONE_REQUEST_ID keeps only the newest id, so a response to an earlier request
		// stops passing isRequestIdValid; FIRE_FOR_ALL_REQUEST_ID stores nothing.
		switch (mOnEventType)
		{
			case FIRE_FOR_ONE_REQUEST_ID:
			{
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
		// Stays false for any event that is not a ResponseEvent.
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
					// In FIRE_FOR_ALL_REQUEST_ID every response passes, whatever its id.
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


	public abstract void onNetworkEvent(final ResponseEvent event);

}

/*
 * Lists the three modes the subscribers use to match responses by request id.
 */
package com.zalsabex.bars.subscriber;

public interface BTBarSubscriberCommon
{
	public enum OnEventType
	{
		FIRE_FOR_ALL_REQUEST_ID,
		FIRE_FOR_ONE_REQUEST_ID,
		FIRE_FOR_MULTIPLE_REQUEST_ID,
	};
}

/*
 * Check-in result carrying a score beside the request id and error code; the data object is always
 * null.
 */
package com.zalsabex.bars.event;

import com.veltenex.model.RequestId;

public class CheckInEvent extends NetworkEvent
{
	public Integer score;
	
	public CheckInEvent(RequestId requestId, Integer score)
	{
		// Short form for success, with the error code fixed at 0.
		this(requestId, 0, score);
	}
	
	public CheckInEvent(RequestId requestId, int errorCode, Integer score) {
	    super(requestId, errorCode, null);
	    this.score = score;
	}
}

/*
 * Event payload: the label constructor fills content and the Object constructor fills data,
 * leaving the other field null.
 */
package com.zalsabex.buzz.event;

import com.veltenex.model.RequestId;

public final class BuzzEvent
{
	public RequestId content;
	public Object data;
			
	public BuzzEvent() {}
	
	public BuzzEvent(String label) {
		this.content = new RequestId(label);
	}
	
	public BuzzEvent(Object data) {
		this.data = data;
	}
}

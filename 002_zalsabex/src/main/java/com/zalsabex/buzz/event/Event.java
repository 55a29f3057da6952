/*
 * Carries a payload between a publisher and its subscribers, and can be tagged with a request id
 * built from a string; both fields are public and either may stay null.
 */
package com.zalsabex.buzz.event;

import com.veltenex.request.RequestId;

public class Event {
	public RequestId	requestId;
	public Object		data;
	
	public Event() {
	}
	
	public Event(Object data) {
		this.data = data;
	}
	
	public Event(String requestId) {
		this.requestId = new RequestId(requestId);
	}
	
	public Event(String requestId, Object data) {
		this.requestId = new RequestId(requestId); 
		this.data = data;
	}
}

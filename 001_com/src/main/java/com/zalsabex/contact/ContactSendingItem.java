/*
 * One queued batch of contacts with its operation code, channel and request id. Equality compares
 * only the request id values, so requestId must not be null.
 */
package com.zalsabex.contact;

import com.veltenex.bean.BBLocalContactInfo;
import com.veltenex.model.RequestId;

import java.util.List;

public final class ContactSendingItem {
	
	/**
	 * "1" is sent as removals; any other value is sent as additions.
	 */
	public String operation;
	public List<BBLocalContactInfo> contacts;
	public String channel;
	public RequestId requestId;
	
	public ContactSendingItem(List<BBLocalContactInfo> contacts , String operation, String channel, RequestId requestId) {
		super();
		this.operation = operation;
		this.contacts = contacts;
		this.channel = channel;
		this.requestId = requestId;
	}
	
	@Override
	public final boolean equals(Object obj)
	{
		return (obj instanceof ContactSendingItem) && ((ContactSendingItem) obj).requestId.getValue() == this.requestId.getValue();
	}
}

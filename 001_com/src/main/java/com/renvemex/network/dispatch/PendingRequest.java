package com.renvemex.network.dispatch;

import com.renvemex.network.request.Request2;

public final class PendingRequest
{
	protected RequestTask task;
	private Request2 request;
	private int id;

	protected PendingRequest(Request2 request, int id, RequestTask task)
	{
		this.request = request;
		this.id = id;
		this.task = task;
	}
}

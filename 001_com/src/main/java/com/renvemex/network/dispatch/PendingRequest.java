/*
 * Holds a scheduled request with its id and task; cancelRequest() uses the task field to stop it.
 */
package com.renvemex.network.dispatch;

import com.renvemex.network.request.Request;

public final class PendingRequest
{
	protected RequestTask task;
	private Request request;
	private int id;

	protected PendingRequest(Request request, int id, RequestTask task)
	{
		this.request = request;
		this.id = id;
		this.task = task;
	}
}

package com.veltenex.model;

/**
 * Hands out the ids that match a server reply to its request, as the profile, settings, web view
 * and request sender code take them: each is a new random {@link RequestId}.
 */
public final class RequestIdFactory
{
	private static final RequestIdFactory instance = new RequestIdFactory();

	public static RequestIdFactory getInstance()
	{
		return instance;
	}

	public static RequestId newRequestId()
	{
		return new RequestId();
	}

	public static RequestId nextId()
	{
		return newRequestId();
	}

	public static RequestId next()
	{
		return newRequestId();
	}

	/** The ids are random, so there is no sequence to start again; a new id follows as always. */
	public static void reset()
	{
	}
}

/*
 * Implemented by ResponseHandler, which NetworkManager.getErrorHandler returns and whose onError
 * logs the exception.
 */
package com.zalsabex.buzz.net;

public interface ErrorCallback
{
	public void onError(Exception e);
}

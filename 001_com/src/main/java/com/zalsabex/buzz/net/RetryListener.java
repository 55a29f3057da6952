/*
 * Marker Listener holding the ResponseHandler that creates it as its retryListener.
 */
package com.zalsabex.buzz.net;

final class RetryListener implements Listener
{
	final ResponseHandler handler;
	
	RetryListener(ResponseHandler handler) {
		this.handler = handler;
	}
}

/*
 * Marker Listener holding the ResponseHandler that creates it as its errorListener.
 */
package com.zalsabex.buzz.net;

final class ErrorListener implements Listener
{
	final ResponseHandler handler;
	
	ErrorListener(ResponseHandler handler) {
		this.handler = handler;
	}
}

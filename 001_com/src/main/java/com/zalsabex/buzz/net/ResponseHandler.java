/*
 * Implements both network callbacks: handleData forwards the bytes to
 * TcpManager.getInstance().sendRawBytes and returns its result, and onError passes the exception
 * to AppLog.
 */
package com.zalsabex.buzz.net;

import com.veltenex.callsignal.TcpManager;
import com.veltenex.util.AppLog;

public final class ResponseHandler implements ErrorCallback, DataCallback
{
	public Listener retryListener;
	public Listener errorListener;
	
	public ResponseHandler() {
		// Each listener keeps a reference back to this handler.
		retryListener = new RetryListener(this);
		errorListener = new ErrorListener(this);
	}
	
	@Override
	public boolean handleData(byte[] data) {
		return TcpManager.getInstance().sendRawBytes(data);
	}
	
	@Override
	public void onError(Exception e) {
		AppLog.logException(e);
	}
}

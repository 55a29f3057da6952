/*
 * Lazily created singleton that, on the first getInstance call, builds one ResponseHandler and a
 * Volley request queue from the application context. Both getters return that same
 * ResponseHandler, typed as its error or data callback.
 */
package com.zalsabex.buzz.net;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.veltenex.app.AppInitializer;

public final class NetworkManager
{
	private static NetworkManager instance;
	
	private RequestQueue requestQueue;
	private ResponseHandler handler;
	
	public static synchronized NetworkManager getInstance() {
		if (instance == null) {
			instance = new NetworkManager();
		}
		return instance;
	}
	
	private NetworkManager() {
		handler = new ResponseHandler();
		requestQueue = Volley.newRequestQueue(AppInitializer.getApplication().getApplicationContext(), null);
	}
	
	public ErrorCallback getErrorHandler() {
		return handler;
	}
	
	public DataCallback getResponseHandler() {
		return handler;
	}
}

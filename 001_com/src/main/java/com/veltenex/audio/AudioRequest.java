/*
 * Fetches raw bytes with an HTTP GET through Volley at low priority with short timeouts. It hands
 * the body to the response listener, or an error to the error listener. Parsing turns a null body
 * into an error, and it turns an out-of-memory failure into an error rather than letting it
 * propagate out of the network thread.
 */
package com.veltenex.audio;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.veltenex.util.AppLog;

public final class AudioRequest extends Request<byte[]> {
    
	private final Response.Listener<byte[]> responseListener;
	
	@Override
	protected final void deliverResponse(byte[] response) {
		responseListener.onResponse(response);
	}
	
	public AudioRequest(String url, Response.Listener<byte[]> listener, Response.ErrorListener errorListener) {
		// Under the retry policy set next, Volley grows each timeout by itself times the
		// multiplier 2, so the three attempts wait 1000, 3000 and 9000 ms.
		super(Method.GET, url, errorListener);
		// 1000 ms timeout, 2 retries, backoff multiplier 2
		setRetryPolicy(new DefaultRetryPolicy(1000, 2, 2));
		responseListener = listener;
	}
	
	@Override
	public final Priority getPriority() {
		return Priority.LOW;
	}

	@Override
	protected final Response<byte[]> parseNetworkResponse(NetworkResponse response) {
		try {
			byte[] data = response.data;
			if (data == null) {
				return Response.error(new VolleyError());
			} else {
				// Cache headers are parsed so Volley's own cache entry matches the server's
				// directives.
				return Response.success(data, HttpHeaderParser.parseCacheHeaders(response));
			}
		} catch (OutOfMemoryError e) {
			AppLog.error("Caught OOM for %d byte audio, url=%s",
					response.data.length,
					getUrl());
			return Response.error(new VolleyError(e));
		}
	}
}

/*
 * Receives loaded containers and, through the inherited error callback, failed loads.
 */
package com.veltenex.audio;

import com.android.volley.Response;

public interface AudioLoadListener extends Response.ErrorListener {
	public void onAudioLoaded(AudioContainer container);
}

package com.zalsabex.buzz.net;

/**
 * Marker interface for listeners owned by a ResponseHandler.
 */
public interface Listener {
	
}

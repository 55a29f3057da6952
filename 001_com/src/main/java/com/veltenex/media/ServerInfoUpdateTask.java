/*
 * Main-thread step that hands the JSON received by ServerInfoCallback to
 * ServerInfoManager.handleServerInfoUpdate, together with that callback's manager.
 */
package com.veltenex.media;

import org.json.JSONObject;

final class ServerInfoUpdateTask implements Runnable {

	final ServerInfoCallback callback;
	final JSONObject json;
	
	ServerInfoUpdateTask(ServerInfoCallback callback, JSONObject json) {
	    this.callback = callback;
        this.json = json;
	}
	
	@Override
	public final void run() {
		ServerInfoManager.handleServerInfoUpdate(callback.owner, json);
	}

}

/*
 * Receives the downloaded server list JSON and posts its handling to the main thread, where
 * ServerInfoUpdateTask passes it to handleServerInfoUpdate with the owning manager.
 */
package com.veltenex.media;

import com.veltenex.loop.MainThread;
import com.veltenex.download.JsonCallback;

import org.json.JSONObject;

final class ServerInfoCallback extends JsonCallback {

	final ServerInfoManager owner;
	
	ServerInfoCallback(ServerInfoManager owner) {
	    super();
        this.owner = owner;
	}
	
	@Override
	protected final void onJSonObject(JSONObject json) {
		MainThread.getInstance().post(new ServerInfoUpdateTask(this, json));
	}

}

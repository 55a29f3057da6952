/*
 * Holds one native peer-to-peer client handle and forwards each call with it to BBP2PManager.
 * Calls made before create pass a zero handle.
 */
package com.sellevel.jni.p2pmanager;

public class BBP2PManagerCpp {

	private long m_clientid;

	public BBP2PManagerCpp() {

	}

	public void create() {
		m_clientid = BBP2PManager.create();
	}

	public void free() {
		BBP2PManager.free(m_clientid);
	}

	public void start() {
		BBP2PManager.start(m_clientid);
	}

	public long createTask(long userid, int type, String host, String port) {
		// Always passes true for the connect flag; the returned task id is the value destroyTask
		// expects.
		return BBP2PManager.createTask(m_clientid, userid, type, host, port,
				true);
	}

	public void setToken(String token) {
		BBP2PManager.setToken(m_clientid, token);
	}

	public void sendDataToUser(long userid, byte[] data, int size) {
		BBP2PManager.sendDataToUser(m_clientid, userid, data, size);
	}

	public void destroyTask(long taskid) {
		BBP2PManager.destroyTask(m_clientid, taskid);
	}

	public void stop() {
		BBP2PManager.stop(m_clientid);
	}

	public void setCallback(BBP2PCallback callback) {
		BBP2PManager.setCallback(m_clientid, callback);
	}
}

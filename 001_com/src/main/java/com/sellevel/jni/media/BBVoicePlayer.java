/*
 * Wraps a native player handle bound to an audio device; it feeds the player file data chunks
 * keyed by file id and can stop one file or all of them.
 */
package com.sellevel.jni.media;

import com.veltenex.util.AppLog;

public class BBVoicePlayer {

	private long m_clientid;

	public BBVoicePlayer() {
	}

	public void create(BBAudioDevice device) {
        AppLog.debug("before BBMediaEngine.createPlayerLib==>> ");
		// A null device is passed as device id 0 instead of failing.
		m_clientid = BBMediaEngine.createPlayerLib(device!=null?device.getDeviceId():0);
        AppLog.debug("After BBMediaEngine.createPlayerLib==>> ");
	}

	public void free() {
		BBMediaEngine.freePlayerLib(m_clientid);
	}

	/**
	 * The fileid given here is the same id that stopPlayer later takes to stop that file.
	 */
	public void onDataArrival(final int fileid, int status, final byte[] data, final int size) {
		BBMediaEngine.onDataArrival(m_clientid, fileid, status, data, size);
	}

    public void init(int nSampleRate, int nChannel){
        BBMediaEngine.initPlayerLib(m_clientid, nSampleRate, nChannel);
    }

    public void start() {
		BBMediaEngine.startPlayer(m_clientid);
	}

	public void stopAll() {
		BBMediaEngine.stopAll(m_clientid);
	}

	public void stopPlayer(int fileid) {
		BBMediaEngine.stopPlayer(m_clientid, fileid);
	}
}

/*
 * Wraps one native audio device handle: create opens it through BBMediaEngine and stores the id,
 * recorders and players read it with getDeviceId, and free releases it.
 */
package com.sellevel.jni.media;

import com.veltenex.call.AudioRouter;
import com.veltenex.util.AppLog;

public class BBAudioDevice {

	private long m_deviceid;
	private int  m_nDeviceType=-1;
	public BBAudioDevice() {
	}

	public void create() {
		AppLog.debug("before BBMediaEngine.createAudioDevice==>> ");

		// Only the first create resets the audio route, and it records 0 or 2 depending on whether
		// the reset succeeded.
		if(m_nDeviceType==-1)
		{
			if(AudioRouter.resetAudioRoute()){
				m_nDeviceType=0;
			}else{
				m_nDeviceType=2;
			}
		}
		m_deviceid = BBMediaEngine.createAudioDevice(0);
		AppLog.debug("After BBMediaEngine.createAudioDevice==>> ");
	}

	public void free() {
		BBMediaEngine.freeAudioDevice(m_deviceid);
	}

	public long getDeviceId(){
		return m_deviceid;
	}
}

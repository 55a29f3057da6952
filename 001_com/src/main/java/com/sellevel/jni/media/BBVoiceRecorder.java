/*
 * Wraps a native capture handle opened on an audio device. Captured audio is delivered to the
 * BBCaptureCallback set here between start and stop, and free releases the handle.
 */
package com.sellevel.jni.media;

import com.veltenex.util.AppLog;

public class BBVoiceRecorder {
	private long m_clientid;

	public BBVoiceRecorder() {
	}

	public void create(BBAudioDevice device) {
		AppLog.debug("before BBMediaEngine.createCaptureLib==>> ");
		// The device must not be null: getDeviceId is called on it directly, so a null device
		// throws NullPointerException.
		m_clientid = BBMediaEngine.createCaptureLib(device.getDeviceId());
		AppLog.debug("After BBMediaEngine.createCaptureLib==>>:%s",
				Long.valueOf(m_clientid).toString());
	}

	public void free() {
		BBMediaEngine.freeCaptureLib(m_clientid);
	}

	public void setWaveEncoding(int nSampleRate, int nChannel) {

		BBMediaEngine.setWaveEncoding(m_clientid, nSampleRate, nChannel);
	}

	public void start() {
		BBMediaEngine.startCapture(m_clientid);
	}

	public void stop() {
		BBMediaEngine.stopCapture(m_clientid);
	}

	public void setCaptureDataHandler(BBCaptureCallback callback) {
		BBMediaEngine.setCaptureDataHandler(m_clientid, callback);
	}

	public void enableEcho(boolean bEnable) {
		BBMediaEngine.enableEcho(m_clientid, bEnable);
	}
}

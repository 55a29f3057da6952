/*
 * Holds one native stream-player handle from BBMediaEngine and forwards each call with it. Raw
 * audio frames pushed through addRawFrame are played on the native side, and progress comes back
 * through the BBFilePlayCallback set here. The handle is zero until create runs, so calls made
 * before create pass zero.
 */
package com.sellevel.jni.media;

import com.veltenex.util.AppLog;

public class BBFilePlayerCpp {
    private long m_clientid;

    public void create() {
        m_clientid = BBMediaEngine.createStreamPlayerLib();
    }

    public void free() {
        AppLog.log("BBMediaEngine.freeStreamPlayerLib(m_clientid)");
        BBMediaEngine.freeStreamPlayerLib(m_clientid);
    }

    public void addRawFrame(byte[] data, int size) {
        BBMediaEngine.addRawFrame(m_clientid, data, size);
    }

    public void init(int nSampleRate, int nChannel) {
        BBMediaEngine.initStreamPlayerLib(m_clientid, nSampleRate, nChannel);
    }

    public void start() {
        BBMediaEngine.startStreamPlayerLib(m_clientid);
    }

    public void stop() {
        BBMediaEngine.stopStreamPlayerLib(m_clientid);
    }

    public void setCallback(BBFilePlayCallback callback) {
        BBMediaEngine.setStreamCallback(m_clientid, callback);
    }
}

/*
 * Declares the native media engine functions, and the mediaengine library is loaded when the class
 * is first initialized. Each create function returns a long handle that the other calls take as
 * their first argument. An audio device handle feeds createCaptureLib and createPlayerLib, while
 * stream players are created without one. The wrapper classes in this package keep these handles
 * and forward their calls to these functions.
 */
package com.sellevel.jni.media;

public class BBMediaEngine {

	static {
		System.loadLibrary("mediaengine");
	}

	public native static long createCaptureLib(long deviceid);

	public native static void freeCaptureLib(long captureid);

	public native static void enableEcho(long clientid, boolean bEnable);

	public native static void setWaveEncoding(long clientid, int type,
			int nSampleRate);

	public native static void startCapture(long captureid);

	public native static void setCaptureDataHandler(long clientid,
			BBCaptureCallback callback);

	public native static void stopCapture(long captureid);

	public native static long createPlayerLib(long deviceid);

	public native static void freePlayerLib(long captureid);

    public native static void initPlayerLib(long clientid, int nSampleRate, int nChannel);

    public native static void startPlayer(long captureid);

	public native static void stopPlayer(long captureid, int playerid);

	public native static void stopAll(long captureid);

	public native static long createStreamPlayerLib();

	public native static void addRawFrame(long playerid, byte[] data, int size);

	public native static void freeStreamPlayerLib(long playerid);

	public native static void initStreamPlayerLib(long clientid, int nSampleRate, int nChannel);

	public native static void startStreamPlayerLib(long playerid);

	public native static void setStreamCallback(long playerid,
			BBFilePlayCallback callback);

	public native static void stopStreamPlayerLib(long playerid);

	/**
	 * Hands a chunk of file data, with its file id and status, to a player handle.
	 */
	public native static void onDataArrival(long playerid, int nFileId,
			int status, byte[] data, int size);

	public native static long createAudioDevice(int type);

	public native static void freeAudioDevice(long deviceid);
}

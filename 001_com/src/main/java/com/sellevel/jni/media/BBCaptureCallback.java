/*
 * Receives captured audio chunks with a sequence number, byte count and volume.
 */
package com.sellevel.jni.media;

public interface BBCaptureCallback {

	public abstract void OnGetCaptureData(int nSeq, byte[] data, int size,
			float fVolume);

}

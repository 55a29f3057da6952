/*
 * Forwards each captured voice-call audio chunk to the P2P voice client, logging its id first and
 * passing the result code, data and id on.
 */
package com.veltenex.call;

import com.veltenex.p2p.P2PVoiceClient;
import com.veltenex.util.AppLog;
import com.sellevel.jni.media.BBCaptureCallback;

final class CaptureDataListener implements BBCaptureCallback {
	CaptureDataListener(VoiceCallController controller) {
	}

	@Override
	public final void OnGetCaptureData(int captureResult, byte[] audioData, int id , float level)
	{
		AppLog.info("Get CaptureData:%d", id);
		P2PVoiceClient.getInstance().sendVoice(captureResult, audioData, id);
	}
}

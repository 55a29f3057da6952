/*
 * Singleton that owns the voice-call recorder, player and shared audio device, plus the flags that
 * StartVoiceTask and StopVoiceTask read and write directly. Setup runs later through
 * scheduleVoiceSetup. onAudioData passes incoming audio to the player and drops it until playback
 * has started.
 */
package com.veltenex.call;

import com.veltenex.loop.MainThreadQueue;
import com.sellevel.jni.media.BBAudioDevice;
import com.sellevel.jni.media.BBCaptureCallback;
import com.sellevel.jni.media.BBVoicePlayer;
import com.sellevel.jni.media.BBVoiceRecorder;

public final class VoiceCallController {
	private static VoiceCallController instance = new VoiceCallController();
	boolean recording = false;
	BBVoiceRecorder recorder = new BBVoiceRecorder();
	BBVoicePlayer player = new BBVoicePlayer();
	BBAudioDevice audioDevice = new BBAudioDevice();
	boolean playing = false;
	boolean deviceReady = false;
	BBCaptureCallback captureListener = new CaptureDataListener(this);

	public static VoiceCallController getInstance()
	{
		return VoiceCallController.instance;
	}

	private VoiceCallController() {}

	final void initDevice()
	{
		// deviceReady makes create run only once, until StopVoiceTask frees the device and clears
		// the flag.
		if (!this.deviceReady) {
			this.deviceReady = true;
			this.audioDevice.create();
		}
	}

	public final void scheduleVoiceSetup()
	{
		MainThreadQueue.getInstance().post(new StartVoiceTask(this));
	}

	public final void onAudioData(int captureResult, byte[] audioData, int id) {
		if (!this.playing) {
			return;
		}
		this.player.onDataArrival(1, captureResult, audioData, id);
	}
}

/*
 * Records a voice note in memory. startRecording stops any voice-note playback, sets up the device
 * and recorder if not already recording, starts a new format builder and begins capture, and
 * RecordCaptureListener adds each frame to that builder. finishRecording builds the note and frees
 * the recorder and device; stopRecording frees them without building a result. startRecording must
 * come before finishRecording, which reads the builder.
 */
package com.veltenex.call;

import LocalApp.AuthCache.BBVoiceNoteFormat;

import com.veltenex.media.VoiceNoteManager;
import com.veltenex.util.AppLog;
import com.sellevel.jni.media.BBAudioDevice;
import com.sellevel.jni.media.BBCaptureCallback;
import com.sellevel.jni.media.BBVoiceRecorder;

public final class VoiceNoteRecorder
{
	private static VoiceNoteRecorder instance = new VoiceNoteRecorder();
	BBVoiceNoteFormat.Builder formatBuilder;
	private BBCaptureCallback captureListener = new RecordCaptureListener(this);
	public int frameSize = 20;
	private boolean recording = false;
	private BBVoiceRecorder recorder = new BBVoiceRecorder();
	private BBAudioDevice audioDevice = new BBAudioDevice();

	public static VoiceNoteRecorder getInstance()
	{
		return instance;
	}

	private VoiceNoteRecorder() {
	}

	public final synchronized void startRecording() {
		VoiceNoteManager.getInstance().stopPlayback(true);
		if (!this.recording) {
			this.recording = true;
			this.audioDevice.create();
			this.recorder.create(this.audioDevice);
			this.recorder.setWaveEncoding(1, 40);
			this.recorder.enableEcho(false);
			this.recorder.setCaptureDataHandler(this.captureListener);
		}
		// A new builder on each start drops frames left from any earlier recording.
		this.formatBuilder = new BBVoiceNoteFormat.Builder();

		this.recorder.start();
	}

	public final void stopRecording() {
		if (this.recording) {
			this.recorder.stop();
			this.recorder.free();
			this.recording = false;
			this.audioDevice.free();
		}
	}

	public final RecordResult finishRecording() {
		this.recorder.stop();
		byte[] noteBytes;
		int durationMillis;
		// Holding the recorder's lock keeps startRecording, which is also synchronized, from
		// replacing formatBuilder during the build.
		synchronized (this) {
			BBVoiceNoteFormat  format= this.formatBuilder.build();
			// Each item counts as 40 ms, so for example 125 items give 5000 ms.
			durationMillis = format.Item.size() * 40;
			noteBytes = format.toByteArray();
		}
		AppLog.info("before free Recording....:%d", noteBytes.length);
		this.recorder.free();
		this.audioDevice.free();

		RecordResult result = new RecordResult();
		result.data = noteBytes;
		result.durationMs = durationMillis;

		this.recording = false;
		return result;
	}
}

/*
 * Receives captured voice-note frames and appends each one as a timestamped item to
 * VoiceNoteRecorder's current format builder.
 */
package com.veltenex.call;

import LocalApp.AuthCache.BBVoiceNoteFormat;

import com.squareup.wire.ByteString;
import com.sellevel.jni.media.BBCaptureCallback;

import java.util.ArrayList;

final class RecordCaptureListener implements BBCaptureCallback {
	RecordCaptureListener(VoiceNoteRecorder voiceNoteRecorder) {
	}

	@Override
	public final void OnGetCaptureData(int captureResult, byte[] audioData, int id , float level) {
		synchronized (this) {
			BBVoiceNoteFormat.BBVoiceNoteItem.Builder builder = new BBVoiceNoteFormat.BBVoiceNoteItem.Builder();
			// The id argument is used as the frame's byte length: it is stored as frameSize and
			// limits how much of audioData is kept.
			VoiceNoteRecorder.getInstance().frameSize = id;
			builder.Ts(captureResult);
			// Only the first id bytes go into the item, so for example an id of 320 keeps bytes 0
			// to 319.
			builder.Content(ByteString.of(audioData, 0, id));
			// A builder created by startRecording may not have a list yet, so one is created on
			// the first frame.
			if (VoiceNoteRecorder.getInstance().formatBuilder.Item == null) {
				VoiceNoteRecorder.getInstance().formatBuilder.Item = new ArrayList<>();
			}
			VoiceNoteRecorder.getInstance().formatBuilder.Item.add(builder.build());
		}
	}
}

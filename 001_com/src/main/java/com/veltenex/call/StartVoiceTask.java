/*
 * Switches audio to call mode and starts voice-call capture and playback on the controller
 * singleton; scheduleVoiceSetup posts it to the main thread queue.
 */
package com.veltenex.call;

import com.veltenex.util.AppLog;

final class StartVoiceTask
implements Runnable
{
	StartVoiceTask(VoiceCallController controller)
	{
	}

	@Override
	public final void run()
	{
		AppLog.info("Change to Voice Call Mode.");
		// A failed speakerphone switch is only logged, and setup goes on anyway.
		if (AudioRouter.disableSpeakerphone())
		{
			AppLog.info("Set Voice Mode OK");
			AudioRouter.muteStreams();
		} else {
			AppLog.error("setSpeakerphoneOn failed.");
		}

		VoiceCallController.getInstance().initDevice();
		// The recording flag keeps the recorder from being created twice, but start is called on
		// every run.
		if (!VoiceCallController.getInstance().recording)
		{
			VoiceCallController.getInstance().recording = true;

			VoiceCallController.getInstance().recorder.create(VoiceCallController.getInstance().audioDevice);
			VoiceCallController.getInstance().recorder.setWaveEncoding(1, 40);
			VoiceCallController.getInstance().recorder.setCaptureDataHandler(VoiceCallController.getInstance().captureListener);
		}
		AppLog.info("start capture!");
		VoiceCallController.getInstance().recorder.start();


		// initDevice creates the device only once, so calling it here does nothing once capture
		// setup has already created it.
		VoiceCallController.getInstance().initDevice();
		// The player is created and started only when it is not already playing, so running this
		// again leaves a running player alone.
		if (!VoiceCallController.getInstance().playing)
		{
			VoiceCallController.getInstance().playing = true;

			VoiceCallController.getInstance().player.create(VoiceCallController.getInstance().audioDevice);
			AppLog.info("__checkPlayer: init");
			VoiceCallController.getInstance().player.init(1, 40);
			AppLog.info("__checkPlayer: Finish PrePlay ,Start Play");
			VoiceCallController.getInstance().player.start();
			AppLog.info("__checkPlayer: Finish Play");

		}
	}
}

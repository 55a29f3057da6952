/*
 * Stops playback, then capture, then frees the audio device, clearing each flag first so that a
 * later StartVoiceTask builds them again.
 */
package com.veltenex.call;

final class StopVoiceTask
implements Runnable
{
	StopVoiceTask(VoiceCallController controller)
	{
	}

	@Override
	public final void run()
	{
		if (VoiceCallController.getInstance().playing)
		{
			VoiceCallController.getInstance().playing = false;
			VoiceCallController.getInstance().player.stopAll();
			VoiceCallController.getInstance().player.free();
		}
		if (VoiceCallController.getInstance().recording)
		{
			VoiceCallController.getInstance().recording = false;
			VoiceCallController.getInstance().recorder.stop();
			VoiceCallController.getInstance().recorder.free();
		}
		if (VoiceCallController.getInstance().deviceReady)
		{
			VoiceCallController.getInstance().deviceReady = false;
			VoiceCallController.getInstance().audioDevice.free();
		}
		// The streams are unmuted even when nothing was active.
		AudioRouter.unmuteStreams();
	}
}

/*
 * Audio load callback for a voice note: once data arrives, it plays the stored MP3 for that URL
 * and logs the load time. The owner cell supplies audioUrl for the log line.
 */
package com.zalsabex.ui.view.chat.cell.buddy.publicaccount;

import com.android.volley.VolleyError;
import com.zalsabex.app.mm.R;
import com.veltenex.audio.AudioContainer;
import com.veltenex.audio.AudioLoadListener;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.media.StoragePaths;
import com.veltenex.util.AppLog;
import com.veltenex.util.HashUtil;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.SoundPlayer;
import com.veltenex.util.TimeUtils;

final class VoiceDownloadListener implements AudioLoadListener {
	final PublicAccountVoiceCell owner;
	final long startTime;
	VoiceDownloadListener(PublicAccountVoiceCell owner, long startTime) {
		this.owner = owner;
		this.startTime = startTime;
	};

	@Override
	public final void onErrorResponse(VolleyError error) {
	}

	@Override
	public final void onAudioLoaded(AudioContainer response) {
			if (response.getData() != null) {
				// Elapsed time since the click: with startTime 1000 and a current time of 1250,
				// timeTaken is 250 ms.
				long timeTaken = TimeUtils.getCurrentMillis() - startTime;
				// The file name comes from the MD5 of the trimmed response URL, so the same URL
				// always maps to the same path.
				String filePath = StoragePaths.getInstance().getVoiceNoteMp3Path(HashUtil.md5(response.getUrl().trim()));
				try {
					if(!SoundPlayer.isPlaying()) {
		                ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.text_audio_note_stop));
					}
					SoundPlayer.playAudioFile(filePath);
				} catch (Exception e) {
					AppLog.logException(e);
				}
				AppLog.debug("Got Some bytes %s length: %d Time Taken: %dms", owner.audioUrl, response.getData().length, timeTaken);
			}
	}
}

package com.zalsabex.buzz.manager;

import com.veltenex.util.Logger;
import com.veltenex.o.VoiceManager;
import com.veltenex.o.VoicePlaybackCallback;

import java.util.ArrayDeque;

/**
 * Plays a queue of voice note ids one at a time. Playback callbacks are passed this instance, so
 * the next note can be started from playNext.
 */
public class BBVoiceNoteBuzzManager implements VoicePlaybackCallback {

	private ArrayDeque<String> queue = new ArrayDeque<String>();

	private static BBVoiceNoteBuzzManager _instance;

	/**
	 * Lazy creation is not synchronized, so the first call should come from one thread.
	 */
	public static BBVoiceNoteBuzzManager getInstance() {
		if (_instance == null) {
			_instance = new BBVoiceNoteBuzzManager();
		}
		return _instance;
	}

	private BBVoiceNoteBuzzManager() {

	}

	public synchronized void addToPlaylist(String voiceNoteId) {
		queue.add(voiceNoteId);
	}

	public synchronized void clearPlaylist() {
		queue.clear();
	}

	public void playAll() {
		playNext();
	}

	/**
	 * An empty queue does nothing. Otherwise the head id is removed before playback starts, so a
	 * failed note is not retried.
	 */
	public synchronized void playNext() {
		if (queue.size() != 0) {
			_downloadAndPlay(queue.pop());
		}
	}

	private void _downloadAndPlay(final String voiceNoteId) {
		Logger.info("_downloadAndPlay Voice Note:%s", voiceNoteId);
		final VoiceManager voiceNoteManager = VoiceManager.getInstance();
		// Cached notes play at once. Others are downloaded first, and playback starts from the
		// completion callback.
		if (VoiceManager.isCached(voiceNoteId)) {

			voiceNoteManager.play(voiceNoteId, this);

		} else {

			// on failure, on completion, on download progress
			VoiceManager.download(voiceNoteId, new BBVoiceNoteBuzzManager$1(this),
					new BBVoiceNoteBuzzManager$2(this, voiceNoteId, voiceNoteManager),
					new BBVoiceNoteBuzzManager$3(this, voiceNoteId));
		}

	}

	public synchronized void stopAllAndClearPlaylist() {

		VoiceManager.getInstance().setPlaying(false);
		clearPlaylist();
	}

	public synchronized void stop() {
		VoiceManager.getInstance().setPlaying(false);
	}

}

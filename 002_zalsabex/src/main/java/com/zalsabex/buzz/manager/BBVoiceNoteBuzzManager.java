/*
 * Plays queued voice note ids one after another. playAll starts the first. A note stored locally
 * plays at once; otherwise it is downloaded with failure, completion and progress callbacks. The
 * manager is passed as the playback callback, and its stopPlaying pops the next id, so the queue
 * drains one note at a time.
 */
package com.zalsabex.buzz.manager;

import com.veltenex.util.Logger;
import com.veltenex.media.PlaybackStopper;
import com.veltenex.media.VoiceNoteManager;

import java.util.ArrayDeque;

public class BBVoiceNoteBuzzManager implements PlaybackStopper {

	/**
	 * FIFO of ids still to play: add appends at the tail and pop takes from the head, so notes
	 * play in the order they were added.
	 */
	private ArrayDeque<String> queue = new ArrayDeque<String>();

	private static BBVoiceNoteBuzzManager _instance;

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

	public synchronized void playNext() {
		// An empty queue ends the chain quietly; pop on an empty deque would throw.
		if (queue.size() != 0) {
			_downloadAndPlay(queue.pop());
		}
	}

	private void _downloadAndPlay(final String voiceNoteId) {
		Logger.info("_downloadAndPlay Voice Note:%s", voiceNoteId);
		final VoiceNoteManager voiceNoteManager = VoiceNoteManager.getInstance();
		if (VoiceNoteManager.hasVoiceNote(voiceNoteId)) {

			voiceNoteManager.playVoiceNoteWithCallback(voiceNoteId, this);

		} else {

			// on failure, on completion, on download progress
			VoiceNoteManager.downloadVoiceNote(voiceNoteId, new BBVoiceNoteBuzzManager$DownloadFailedTask(this),
					new BBVoiceNoteBuzzManager$DownloadDoneTask(this, voiceNoteId, voiceNoteManager),
					new BBVoiceNoteBuzzManager$DownloadProgressCallback(this, voiceNoteId));
		}

	}

	/** A note finished playing: the next one in the queue starts. */
	@Override
	public void stopPlaying() {
		playNext();
	}

	public synchronized void stopAllAndClearPlaylist() {

		VoiceNoteManager.getInstance().stopPlayback(false);
		// Playback is stopped before the queue is emptied, and both happen under the same lock.
		clearPlaylist();
	}

	public synchronized void stop() {
		VoiceNoteManager.getInstance().stopPlayback(false);
	}

}

/*
 * Plays timeline voice notes one after another from a FIFO queue of ids. Each stopPlaying call
 * pops the head of the queue and plays it, or downloads it first if VoiceNoteManager does not hold
 * it. The download path goes through VoiceNoteDownloadTask and VoiceNotePlayTask on success, or
 * VoiceNoteErrorTask on failure. Unlike ChatVoicePlayer, this player changes no message state
 * after starting a note.
 */
package com.zalsabex.contact;

import com.zalsabex.ui.view.buzz.timeline.TimeLineItemList;
import com.veltenex.media.PlaybackStopper;
import com.veltenex.media.VoiceNoteManager;
import com.veltenex.util.AppLog;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;

public final class VoiceNotePlayer implements PlaybackStopper {
    public static VoiceNotePlayer getInstance() {
        if (instance == null)
            instance = new VoiceNotePlayer();
        return instance;
    }

    private VoiceNotePlayer() {
    }

    public final synchronized void enqueue(String voiceNoteId) {
        this.pendingVoiceNotes.add(voiceNoteId);
    }

    public final synchronized void clearQueue() {
        this.pendingVoiceNotes.clear();
    }

    @Override
    public final synchronized void stopPlaying() {
        // An empty queue makes the call do nothing.
        if (this.pendingVoiceNotes.size() != 0) {
            String voiceNoteId = this.pendingVoiceNotes.pop();
            AppLog.warn("_downloadAndPlay Voice Note:%s", voiceNoteId);
            VoiceNoteManager voiceNoteMan = VoiceNoteManager.getInstance();
            // A note already held plays at once. Any other note is downloaded, and a failed
            // download shows a toast and calls stopPlaying again for the next id.
            if (voiceNoteMan.hasVoiceNote(voiceNoteId))
                voiceNoteMan.playVoiceNoteWithCallback(voiceNoteId, this);
            else {
                VoiceNoteCallback vnrc = new VoiceNoteCallback(this, voiceNoteId);
                voiceNoteMan.downloadVoiceNote(voiceNoteId, new VoiceNoteErrorTask(this),
                                               new VoiceNoteDownloadTask(this, voiceNoteId, voiceNoteMan) , vnrc);
            }
        }
    }

    /**
     * Ids queued for the previous view are dropped before the new one is bound.
     */
    public final void bindView(TimeLineItemList view) {
        this.clearQueue();
        this.ownerView = new WeakReference<TimeLineItemList>(view);
    }

    /**
     * Playback is stopped before the queue is cleared. Both steps run under this player's lock, so
     * a stopPlaying call cannot pop an id in between.
     */
    public final synchronized void stop() {
        VoiceNoteManager.getInstance().stopPlayback(false);
        this.clearQueue();
    }

    private static VoiceNotePlayer instance;
    private WeakReference<TimeLineItemList> ownerView;
    /**
     * add appends at the tail and pop removes the head, so notes play in enqueue order.
     */
    private ArrayDeque<String> pendingVoiceNotes = new ArrayDeque<String>();
}

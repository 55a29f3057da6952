/*
 * Plays chat voice notes one after another from a FIFO queue of note ids. Each stopPlaying call
 * pops the head of the queue and plays that note. A note already held by VoiceNoteManager plays at
 * once. Any other note is downloaded first: ChatVoiceErrorTask handles failure, and
 * ChatVoiceDownloadTask and ChatVoicePlayTask lead to playback on the main thread. Every play
 * passes this player back as the callback. After starting a note, stopPlaying looks for the
 * matching cell in the weakly held bound adapter and may update that message's stored state.
 * bindView and release both empty the queue, so ids never carry over to a new view.
 */
package com.zalsabex.contact;

import com.zalsabex.ui.view.chat.cell.base.WhisperVoiceMessageCell;
import com.zalsabex.ui.view.chat.cell.buddy.content.VoiceCell;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.ChatMessage;
import com.veltenex.media.PlaybackStopper;
import com.veltenex.media.VoiceNoteManager;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.base.ViewTypeAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;

public final class ChatVoicePlayer implements PlaybackStopper {
    public static ChatVoicePlayer getInstance() {
        if (instance == null)
            instance = new ChatVoicePlayer();
        return instance;
    }

    private ChatVoicePlayer() {

    }

    public final synchronized void enqueue(String voiceNoteId) {
        this.pendingVoiceNotes.add(voiceNoteId);
    }

    public final synchronized void clearQueue() {
        this.pendingVoiceNotes.clear();
    }

    @Override
    public final synchronized void stopPlaying() {
        // With an empty queue the call does nothing: no playback starts and the adapter is not
        // scanned.
        if (this.pendingVoiceNotes.size() != 0) {
            String voiceNoteId = this.pendingVoiceNotes.pop();
            VoiceNoteManager voiceNoteMan = VoiceNoteManager.getInstance();
            // If the note is not held locally, the download path runs. On failure
            // ChatVoiceErrorTask shows a toast and calls stopPlaying again, which skips ahead to
            // the next id.
            if (voiceNoteMan.hasVoiceNote(voiceNoteId))
                voiceNoteMan.playVoiceNoteWithCallback(voiceNoteId, this);
            else {
                AccountCallback vnrc = new AccountCallback(this, voiceNoteId);
                voiceNoteMan.downloadVoiceNote(voiceNoteId, new ChatVoiceErrorTask(this),
                                               new ChatVoiceDownloadTask(this, voiceNoteId, voiceNoteMan) , vnrc);
            }

            // Mark the matching voice message in the bound view as played
            if (this.chatView != null && this.chatView.get() != null) {
                // The adapter is read again here because the weak reference can be cleared at any
                // time. Only a non-null result is used.
                ViewTypeAdapter adapter = this.chatView.get();
                int count = adapter.getCount();
                for (int i = 0; i < count; i++) {
                    if (adapter.getItem(i) instanceof VoiceCell) {
                        VoiceCell item = (VoiceCell) adapter.getItem(i);
                        // A buddy voice cell matches on getVoiceText. A whisper cell, below,
                        // matches on getVoiceFileKey.
                        if (item.getVoiceText().equals(voiceNoteId)) {
                            // State 5 is written only when the cell reports isVoiceRead. Buddy
                            // messages are persisted through the user database, while whisper
                            // messages save themselves.
                            if (item.isVoiceRead()) {
                                ((BBChatMsgInfo) item.getData()).setState(5);
                                UserDatabase.getInstance().buddyOps.updateChatMsg((BBChatMsgInfo) item.getData());
                            }
                            // Only the first matching cell is handled; returning here ends the
                            // scan over the remaining items.
                            return;
                        }
                    }

                    if (adapter.getItem(i) instanceof WhisperVoiceMessageCell) {
                        WhisperVoiceMessageCell item = (WhisperVoiceMessageCell) adapter.getItem(i);
                        if (item.getVoiceFileKey().equals(voiceNoteId)) {
                            if (item.isVoiceRead()) {
                                ((ChatMessage) item.getData()).setState(5);
                                ((ChatMessage) item.getData()).save();
                            }
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Any ids queued for the previous view are dropped before the new adapter is bound.
     */
    public final void bindView(ViewTypeAdapter view) {
        this.clearQueue();
        this.chatView = new WeakReference<ViewTypeAdapter>(view);
    }

    /**
     * After release, chatView is null, so a later stopPlaying skips the cell scan. The queue is
     * also empty, so nothing plays.
     */
    public final void release() {
        if (this.chatView != null) {
            this.chatView.clear();
        }
        this.chatView = null;
        this.clearQueue();
    }

    private static ChatVoicePlayer instance;
    private WeakReference<ViewTypeAdapter> chatView;
    /**
     * add appends at the tail and pop removes the head, so notes play in the order they were
     * enqueued.
     */
    private ArrayDeque<String> pendingVoiceNotes = new ArrayDeque<String>();
}

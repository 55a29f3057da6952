/*
 * Handles the voice-note-play event that DiscussionPresenter.attachList registers. For a
 * MessageCell payload it lazily obtains the shared voice player, queues the chosen cell's voice
 * file and, for a read whisper note, the read whisper notes after it in the list, and then calls
 * stopPlaying. State is shared through the presenter's cellHelper and cellAdapter fields.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.zalsabex.contact.ChatVoicePlayer;
import com.zalsabex.ui.view.chat.cell.base.MessageCell;
import com.zalsabex.ui.view.chat.cell.base.VoiceMessageCell;
import com.zalsabex.ui.view.chat.cell.base.WhisperVoiceMessageCell;
import com.veltenex.chat.ChatMessage;
import com.veltenex.event.Listener;

final class CellUpdateListener implements Listener {
    final DiscussionPresenter presenter;

    CellUpdateListener(DiscussionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void fire(Object data) {
        if (data instanceof MessageCell) {
            MessageCell cell = (MessageCell) data;
            // The player is fetched and bound only on the first event; scrollToEnd releases it and
            // sets it to null, so the next event binds again.
            if (this.presenter.cellHelper == null) {
                this.presenter.cellHelper = ChatVoicePlayer.getInstance();
                this.presenter.cellHelper.bindView(this.presenter.cellAdapter);
            }

            if (cell instanceof VoiceMessageCell) {
                VoiceMessageCell voiceCell = (VoiceMessageCell) cell;
                this.presenter.cellHelper.enqueue(voiceCell.getVoiceFileKey());
            } else {
                // Becomes true only when the chosen cell is read and its message type is not 1;
                // only then are later cells considered.
                boolean foundCurrent = false;

                int index = 0;
                for (int cnt = this.presenter.cellAdapter.getCount(); index < cnt; ++index) {
                    MessageCell messageCell = (MessageCell) this.presenter.cellAdapter.getItem(index);
                    if (cell == messageCell) {
                        // Any payload that is not a VoiceMessageCell is cast here, so it must be a
                        // WhisperVoiceMessageCell held by the adapter.
                        WhisperVoiceMessageCell voiceCell = (WhisperVoiceMessageCell) messageCell;
                        this.presenter.cellHelper.enqueue(voiceCell.getVoiceFileKey());
                        ChatMessage message = (ChatMessage) messageCell.getData();
                        if (voiceCell.isVoiceRead() && message.getType() != 1) {
                            foundCurrent = true;
                        }
                    } else if (foundCurrent && messageCell instanceof WhisperVoiceMessageCell) {
                        ChatMessage nextMessage = (ChatMessage) messageCell.getData();
                        if (nextMessage.getType() != 1) {
                            WhisperVoiceMessageCell voiceCell = (WhisperVoiceMessageCell) messageCell;
                            if (voiceCell.isVoiceRead()) {
                                this.presenter.cellHelper.enqueue(voiceCell.getVoiceFileKey());
                            }
                        }
                    }
                }
            }

            // Reached on every MessageCell path, after all enqueue calls.
            this.presenter.cellHelper.stopPlaying();
        }
    }
}

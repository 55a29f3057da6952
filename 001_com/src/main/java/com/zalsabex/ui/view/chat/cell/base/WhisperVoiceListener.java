/*
 * Reacts to a finished voice note. If its id equals the whisper cell's note and the model is in
 * whisper mode, it sets whisper value 7 on the model and starts the message's whisper timer under
 * the cell's whisper key.
 */
package com.zalsabex.ui.view.chat.cell.base;

import com.veltenex.chat.ChatMessage;
import com.veltenex.event.Listener;
import com.veltenex.media.TimerManager;
import com.veltenex.chat.item.VoiceItem;
import com.veltenex.call.VoiceNotePlayingParam;

final class WhisperVoiceListener implements Listener {
   final WhisperVoiceMessageCell whisperCell;

   WhisperVoiceListener(WhisperVoiceMessageCell whisperCell) {
      this.whisperCell = whisperCell;
   }

   @Override
   public final void fire(Object param) {
      VoiceNotePlayingParam info = (VoiceNotePlayingParam)param;
      VoiceItem model = (VoiceItem)this.whisperCell.itemModel;
      // The note id must not be null, since equals is called on it.
      if(info.getVoiceNoteId().equals(model.getText()) && this.whisperCell.itemModel.inWhisperMode()) {
         model.setWhisper(7);
         TimerManager.getInstance().startTimer(this.whisperCell.getWhisperKey(), ((ChatMessage)this.whisperCell.m_data).getWhisperTimer());
      }

   }
}

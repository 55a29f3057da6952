/*
 * When a voice note finishes and its id matches the cell's note while the model is in whisper
 * mode, this sets whisper value 7 on the model. It also starts a timer under the cell's whisper
 * key, the same key that isWhisperPending reads.
 */
package com.zalsabex.ui.view.chat.cell.base;

import com.veltenex.chat.ChatMessage;
import com.veltenex.event.Listener;
import com.veltenex.media.TimerManager;
import com.veltenex.chat.item.VoiceItem;
import com.veltenex.call.VoiceNotePlayingParam;

final class VoiceMessageWhisperListener implements Listener {
   final VoiceMessageCell voiceCell;

   VoiceMessageWhisperListener(VoiceMessageCell voiceCell) {
      this.voiceCell = voiceCell;
   }

   @Override
   public final void fire(Object param) {
      if(((VoiceNotePlayingParam)param).getVoiceNoteId().equals(((VoiceItem)this.voiceCell.itemModel).getText()) && this.voiceCell.itemModel.inWhisperMode()) {
         this.voiceCell.itemModel.setWhisper(7);
         TimerManager.getInstance().startTimer(this.voiceCell.getWhisperKey(), ((ChatMessage)this.voiceCell.m_data).getWhisperTimer());
      }

   }
}

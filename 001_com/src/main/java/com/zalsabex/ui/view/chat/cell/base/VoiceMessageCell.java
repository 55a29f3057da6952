/*
 * Chat cell for a voice note, with view type 5. Binding runs MessageCell's steps, then fills the
 * voice view from a VoiceItem model and rebinds the menu. A listener registered at construction
 * reacts to finished voice notes and starts this message's whisper timer.
 */
package com.zalsabex.ui.view.chat.cell.base;

import android.content.Context;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.cell.view.BBVoiceItemUIView;
import com.veltenex.chat.ChatMessage;
import com.veltenex.event.Listener;
import com.veltenex.core.event.GeneralEvents;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.VoiceItem;

public class VoiceMessageCell extends MessageCell {
   private BBVoiceItemUIView voiceView;
   private Listener whisperListener = new VoiceMessageWhisperListener(this);

   public VoiceMessageCell() {
      // This runs once per cell instance, so each new cell adds its own listener.
      GeneralEvents.getInstance().getVoiceNoteFinished().addListener(this.whisperListener);
   }

   @Override
   protected final ChatItem createModel() {
      return new VoiceItem((ChatMessage)this.m_data);
   }

   @Override
   public int getItemViewType() {
      return 5;
   }

   @Override
   public View createUI(Context context) {
      return new BBVoiceItemUIView(context);
   }

   @Override
   public boolean isRightView(View view) {
      return view instanceof BBVoiceItemUIView;
   }

   @Override
   public void onBindData(View view) {
      super.onBindData(view);
      this.voiceView = (BBVoiceItemUIView)view;
      VoiceItem model = (VoiceItem)this.itemModel;
      this.voiceView.setTag(R.id.voice_note_info, this);
      this.voiceView.setVoiceNoteInfo(model.getText(), model.getDuration(), model.canPlay());
      // This replaces the long-press listener and bubbleView set by super.onBindData, so the popup
      // is now anchored at the clickable view itself.
      this.bindClickHandlers(this.voiceView.getClickableView(), this.voiceView.getClickableView());
   }

   @Override
   protected final void onMenuItemSelected(Object item) {
      // Menu items must be Integer ids; any other type throws ClassCastException.
      this.bubbleView.handleMenuItem((Integer)item);
   }

   @Override
   protected final void onMenuShown() {
      this.bubbleView.addMenuItems(3);
      this.bubbleView.addMenuItems(0);
   }

   @Override
   protected int _getViewResId() {
      return 0;
   }

   public final String getVoiceFileKey() {
      VoiceItem model = (VoiceItem)this.itemModel;
      return model.getText();
   }
}

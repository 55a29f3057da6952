/*
 * Voice note cell built on UserMessageCell, with view type 6 and a left-aligned BBVoiceItemUIView.
 * Binding fills the sender fields first, then fills the voice view from a VoiceItem and rebinds
 * the long-press menu on its clickable view. Its menu offers item 0 only.
 */
package com.zalsabex.ui.view.chat.cell.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.cell.view.BBVoiceItemUIView;
import com.veltenex.chat.ChatMessage;
import com.veltenex.event.Listener;
import com.veltenex.core.event.GeneralEvents;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.item.VoiceItem;

public class WhisperVoiceMessageCell extends UserMessageCell {
   private BBVoiceItemUIView voiceView;
   private Listener whisperListener = new WhisperVoiceListener(this);

   public WhisperVoiceMessageCell() {
      // Each new cell registers its own listener, which starts the whisper timer when this cell's
      // note finishes.
      GeneralEvents.getInstance().getVoiceNoteFinished().addListener(this.whisperListener);
   }

   @Override
   protected final ChatItem createModel() {
      return new VoiceItem((ChatMessage)this.m_data);
   }

   @Override
   public View createUI(Context context) {
      return new BBVoiceItemUIView(context, Gravity.LEFT);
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
      // This replaces the listener and bubbleView set by super.onBindData, moving the popup anchor
      // from the whole row to the clickable view.
      this.bindClickHandlers(this.voiceView.getClickableView(), this.voiceView.getClickableView());
   }

   @Override
   protected final void onMenuItemSelected(Object item) {
      // The item must be an Integer id, or the cast throws ClassCastException.
      this.bubbleView.handleMenuItem((Integer)item);
   }

   @Override
   protected final void onMenuShown() {
      this.bubbleView.addMenuItems(0);
   }

   @Override
   protected int _getViewResId() {
      return 0;
   }

   @Override
   public int getItemViewType() {
      return 6;
   }

   public final String getVoiceFileKey() {
      VoiceItem model = (VoiceItem)this.itemModel;
      return model.getText();
   }

   public final boolean isVoiceRead() {
      VoiceItem model = (VoiceItem)this.itemModel;
      return model.canPlay();
   }
}

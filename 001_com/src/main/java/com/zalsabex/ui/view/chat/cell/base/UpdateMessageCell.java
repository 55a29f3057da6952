/*
 * Base cell whose binding sets only the formatted timestamp; it skips MessageCell's send state,
 * avatar, whisper marker and menu wiring.
 */
package com.zalsabex.ui.view.chat.cell.base;

import android.view.View;

import com.zalsabex.ui.view.chat.cell.view.BBBaseUpdateItemUIView;
import com.veltenex.chat.ChatMessage;
import com.veltenex.util.TimeUtils;

public abstract class UpdateMessageCell extends MessageCell {
   @Override
   protected int _getViewResId() {
      return 0;
   }

   @Override
   public void onBindData(View view) {
      ((BBBaseUpdateItemUIView)view).setTimeStamp(TimeUtils.formatTimeOnly(((ChatMessage)this.m_data).getTimestamp()));
   }
}

/*
 * Base cell that binds a message using the message's own user id, display name and avatar title
 * rather than MyUserInfoManager. It then attaches the long-press menu to the row's clickable view.
 */
package com.zalsabex.ui.view.chat.cell.base;

import android.view.View;

import com.zalsabex.ui.view.chat.cell.view.BBBaseItemUIView;
import com.veltenex.chat.ChatMessage;
import com.veltenex.util.TimeUtils;

public abstract class UserMessageCell extends MessageCell {
   @Override
   public void onBindData(View view) {
      BBBaseItemUIView uiView = (BBBaseItemUIView)view;
      if(this.itemModel == null) {
         this.itemModel = this.createModel();
      }

      uiView.setTimeStamp(TimeUtils.formatTimeOnly(((ChatMessage)this.m_data).getTimestamp()));
      uiView.setUserId(((ChatMessage)this.m_data).getUserId());
      uiView.initNameAndTitle();
      uiView.setAvatarTitle(((ChatMessage)this.m_data).getAvatarTitle());
      uiView.setTag(this.itemModel);
      uiView.setName(((ChatMessage)this.m_data).getUserInfo().getDisplayName(), "gif".equals(((ChatMessage)this.m_data).getSubMetaTag()));
      // Whisper state is always cleared first. Only type 1 messages set a key, and the whisper
      // flag is true only when getWhisper returns 7.
      uiView.clearWhisper();
      if(((ChatMessage)this.m_data).getType() == 1) {
         uiView.setMessageKey(this.getWhisperKey());
         boolean query;
         if(((ChatMessage)this.m_data).getWhisper() == 7) {
            query = true;
         } else {
            query = false;
         }

         uiView.setWhisper2(query);
      }

      // The long press is attached to the clickable part, while the popup is anchored at the whole
      // row.
      this.bindClickHandlers(uiView.getClickableView(), view);
   }
}

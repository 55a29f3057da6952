/*
 * Base chat cell that binds a ChatMessage to a row view and wires its popup menu. setModel stores
 * the message and builds a ChatItem through createModel. onBindData fills the timestamp, send
 * state and whisper marker, and sets the avatar and user id from MyUserInfoManager.
 * bindClickHandlers then creates the ChatMenuHandler kept in bubbleView and attaches a long-press
 * listener. Subclasses pick menu items in onMenuShown and act on them in onMenuItemSelected.
 */
package com.zalsabex.ui.view.chat.cell.base;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.cell.view.BBBaseItemUIView;
import com.zalsabex.ui.view.chat.cell.view.menu.ChatMenuHandler;
import com.veltenex.chat.ChatMessage;
import com.veltenex.media.MsgStateIcons;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.TimerManager;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.ui.base.BaseItem;
import com.veltenex.util.TimeUtils;
import com.veltenex.util.ViewHelper;

public abstract class MessageCell extends BaseItem {
   public String label;
   /**
    * Created the first time a menu is shown for this cell, then reused for every later menu.
    */
   ContextMenuListener menuListener;
   protected ChatMenuHandler bubbleView;
   protected ChatItem itemModel;

   @Override
   public void setData(Object data) {
      this.setModel((ChatMessage)data);
   }

   public void setModel(ChatMessage message) {
      // This must come before createModel, which reads the message from m_data.
      super.setData(message);
      this.itemModel = this.createModel();
   }

   protected void onMenuShown() {
   }

   protected void onMenuItemSelected(Object item) {
   }

   protected boolean isLongClickEnabled() {
      return true;
   }

   protected final void bindClickHandlers(View viewHolder, View clickableView) {
      if(viewHolder != null) {
         // Each call replaces bubbleView; a null viewHolder leaves both bubbleView and the
         // listeners untouched.
         this.bubbleView = new ChatMenuHandler(viewHolder.getContext(), this.itemModel);
         if(this.isLongClickEnabled()) {
            viewHolder.setOnLongClickListener(new CellLongClickListener(this, clickableView));
         }
      }

   }

   /**
    * The default gives a null model. Subclasses that open a menu must override this, because
    * ChatMenuHandler is built from it.
    */
   protected ChatItem createModel() {
      return null;
   }

   public final ChatItem getModel() {
      return this.itemModel;
   }

   @Override
   public void onBindData(View view) {
      BBBaseItemUIView uiView = (BBBaseItemUIView)view;
      if(this.itemModel == null) {
         this.itemModel = this.createModel();
      }

      uiView.setTimeStamp(TimeUtils.formatTimeOnly(((ChatMessage)this.m_data).getTimestamp()), "gif".equals(((ChatMessage)this.m_data).getSubMetaTag()));
      MsgStateIcons.getInstance();

      uiView.setSendingStatus(MsgStateIcons.getIconRes(((ChatMessage)this.m_data).getState()));
      uiView.setTag(this.itemModel);
      // Only state 1 together with type 1 marks the row as a whisper; every other row clears the
      // marker, so a reused view keeps none from an earlier bind.
      if(((ChatMessage)this.m_data).getState() == 1 && ((ChatMessage)this.m_data).getType() == 1) {
         uiView.setMessageKey(this.getWhisperKey());
         uiView.setWhisper2(true);
      } else {
         uiView.clearWhisper();
      }

      // In state 3 the send-status icon opens the menu on tap; any other state removes a listener
      // left from an earlier bind.
      if(((ChatMessage)this.m_data).getState() == 3) {
         ViewHelper.setOnClick(view, R.id.sendStatusID, new CellClickListener(this));
      } else {
         ViewHelper.setOnClick(view, R.id.sendStatusID, (View.OnClickListener)null);
      }

      // The avatar and user id come from MyUserInfoManager, not from the message.
      uiView.setAvatar(MyUserInfoManager.getInstance().getCover());
      uiView.initNameAndTitle();
      uiView.setAvatarTitle(((ChatMessage)this.m_data).getAvatarTitle());
      uiView.setUserId(MyUserInfoManager.getInstance().getUserId());
      this.bindClickHandlers(uiView.getClickableView(), view);
   }

   @Override
   protected int _getViewResId() {
      return 0;
   }

   public final boolean isWhisperPending() {
      // A remaining time of exactly 0 still counts as pending.
      return TimerManager.getInstance().getRemainingTime(this.getWhisperKey()) >= 0L;
   }

   protected final String getWhisperKey() {
      return ((ChatMessage)this.m_data).getWhisperMessageKey();
   }
}

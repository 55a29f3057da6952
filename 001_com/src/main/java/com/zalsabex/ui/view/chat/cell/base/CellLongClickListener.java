/*
 * Shows a cell's popup menu on a long press, using the same steps as a tap but anchored at a fixed
 * view when one was given. The cell's ContextMenuListener is created on first use and reused for
 * every later menu.
 */
package com.zalsabex.ui.view.chat.cell.base;

import android.view.View;

import com.veltenex.ui.control.PopupMenu;

final class CellLongClickListener implements View.OnLongClickListener {
   final MessageCell cell;
   /**
    * This view is both the anchor and the context source for the popup; when it is null, the
    * long-pressed view is used instead.
    */
   final View view;

   CellLongClickListener(MessageCell cell, View view) {
      this.cell = cell;
      this.view = view;
   }

   @Override
   public final boolean onLongClick(View viewHolder) {
      if(this.view == null) {
         PopupMenu popup1 = new PopupMenu(viewHolder.getContext());
         if(this.cell.menuListener == null) {
            this.cell.menuListener = new ContextMenuListener(this.cell);
         }

         this.cell.menuListener.setContext(viewHolder.getContext());
         popup1.setCallback(this.cell.menuListener);
         this.cell.bubbleView.setMenu(popup1);
         this.cell.onMenuShown();
         popup1.buildFullscreenMenu();
         popup1.showAtView(viewHolder);
      } else {
         PopupMenu popup = new PopupMenu(this.view.getContext());
         if(this.cell.menuListener == null) {
            this.cell.menuListener = new ContextMenuListener(this.cell);
         }

         this.cell.menuListener.setContext(this.view.getContext());
         popup.setCallback(this.cell.menuListener);
         this.cell.bubbleView.setMenu(popup);
         this.cell.onMenuShown();
         popup.buildFullscreenMenu();
         popup.showAtView(this.view);
      }

      // Returning true consumes the long press, so no tap is delivered for it.
      return true;
   }
}

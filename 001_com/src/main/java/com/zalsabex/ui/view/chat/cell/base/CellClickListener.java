/*
 * Shows a cell's popup menu on a tap. It builds a fresh PopupMenu, attaches the cell's shared
 * ContextMenuListener, hands the popup to the cell's bubbleView, and then shows it at the tapped
 * view.
 */
package com.zalsabex.ui.view.chat.cell.base;

import android.view.View;

import com.veltenex.ui.control.PopupMenu;

final class CellClickListener implements View.OnClickListener {
   final MessageCell cell;

   CellClickListener(MessageCell cell) {
      this.cell = cell;
   }

   @Override
   public final void onClick(View viewHolder) {
      PopupMenu popup = new PopupMenu(viewHolder.getContext());
      if(this.cell.menuListener == null) {
         this.cell.menuListener = new ContextMenuListener(this.cell);
      }

      this.cell.menuListener.setContext(viewHolder.getContext());
      popup.setCallback(this.cell.menuListener);
      this.cell.bubbleView.setMenu(popup);
      // This runs after setMenu and before buildFullscreenMenu, so items a subclass adds through
      // bubbleView are added before the menu is built.
      this.cell.onMenuShown();
      popup.buildFullscreenMenu();
      popup.showAtView(viewHolder);
   }
}

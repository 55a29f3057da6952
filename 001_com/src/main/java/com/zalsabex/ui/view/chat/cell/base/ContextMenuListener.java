/*
 * Receives a popup menu selection and passes the chosen item to the owning cell's
 * onMenuItemSelected; the click listeners reset its context before each menu is shown.
 */
package com.zalsabex.ui.view.chat.cell.base;

import android.content.Context;

import com.veltenex.ui.control.MenuItemListener;

final class ContextMenuListener implements MenuItemListener {
   final MessageCell cell;
   private Context context;

   ContextMenuListener(MessageCell cell) {
      this.cell = cell;
   }

   public final void setContext(Context context) {
      this.context = context;
   }

   @Override
   public final void onMenuItemClick(Object item) {
      this.cell.onMenuItemSelected(item);
   }
}

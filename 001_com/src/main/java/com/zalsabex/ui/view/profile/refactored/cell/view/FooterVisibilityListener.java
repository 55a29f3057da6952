/*
 * Shows or hides the footer control panel according to a Boolean in the event data, and ignores
 * null data.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.view.View;

import com.veltenex.event.Listener;

final class FooterVisibilityListener implements Listener {
   final BBProfileFooterItemView view;

   FooterVisibilityListener(BBProfileFooterItemView view) {
      this.view = view;
   }

   public final void fire(Object data) {
      if(data != null) {
         boolean visible = ((Boolean)data).booleanValue();
         // Hiding uses INVISIBLE rather than GONE, so the panel keeps its space in the layout.
         this.view.controlPanel.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
      }

   }
}

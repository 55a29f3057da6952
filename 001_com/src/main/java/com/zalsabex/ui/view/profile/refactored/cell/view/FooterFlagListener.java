package com.zalsabex.ui.view.profile.refactored.cell.view;

import com.veltenex.event.Listener;

/**
 * Stores the panel expanded flag and redraws; null is ignored.
 */
final class FooterFlagListener implements Listener {
   final BBProfileFooterItemView view;

   FooterFlagListener(BBProfileFooterItemView view) {
      this.view = view;
   }

   public final void fire(Object data) {
      if(data != null) {
         // The payload must be a Boolean.
         this.view.panelExpanded = ((Boolean)data).booleanValue();
         BBProfileFooterItemView.updatePanelBackground(this.view);
      }

   }
}

/*
 * Callback given to GetBarInfoRequest in refreshBarBadge. On any event it looks up the bar's icon
 * through BTBarManager by the stored bar id and sets it on the bar avatar view.
 */
package com.zalsabex.ui.view.hive;

import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.ui.widgets.BTBarAvatarView;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class BarIconListener extends MainThreadSubscriber {
   final BTBarAvatarView avatarView;
   final int barId;
   final BTHiveView owner;

   BarIconListener(BTHiveView owner, BTBarAvatarView avatarView, int barId) {
      this.owner = owner;
      this.avatarView = avatarView;
      this.barId = barId;
   }

   @Override
   public final void onEvent(BusEvent event) {
      String icon = BTBarManager.getIcon(this.barId);
      this.avatarView.setAvatarId(icon);
   }
}

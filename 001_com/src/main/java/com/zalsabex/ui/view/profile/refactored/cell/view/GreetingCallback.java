/*
 * Handles the greeting popup for a non-buddy chat. Finishing sends the message, deletes that
 * user's stored non-buddy chat rows, posts a nonbody_chat_arrived bus event, and asks for the
 * footer to be shown; cancelling only asks for the footer to be shown.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.BuddyManager;
import com.veltenex.media.NonBuddyChatManager;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.control.EditTextPopupCallback;

final class GreetingCallback implements EditTextPopupCallback {
   final BBProfileNonBuddyChatItemView view;

   GreetingCallback(BBProfileNonBuddyChatItemView view) {
      this.view = view;
   }

   public final void onCancel() {
      BBProfileNonBuddyChatItemView.notifyFooterVisibility(this.view, true);
   }

   public final void onFinish(String message) {
      NonBuddyChatManager.getInstance().sendMessage(this.view.userId, message);
      BuddyManager.getInstance();
      int userId = this.view.userId;
      UserDatabase.getInstance().nonBuddyChatDao.deleteByUserId(userId);
      BusEvent event = new BusEvent();
      // The event data is an Integer user id, the type that NonBuddyChatEventListener casts its
      // event data to.
      event.data = Integer.valueOf(this.view.userId);
      EventBus2.getInstance().post("nonbody_chat_arrived", event);
      BBProfileNonBuddyChatItemView.notifyFooterVisibility(this.view, true);
   }
}

/*
 * Pinned friend-requests row in the contact list: a tap fires 3 on the repeat index-selected
 * event, and the title and icon come from fixed resources.
 */
package com.zalsabex.ui.view.contact;

import android.content.Context;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.contact.cell.BadgeCell;
import com.veltenex.media.UnreadManager;
import com.veltenex.core.event.ContactEvents;
import com.veltenex.util.ResourceHelper;

final class FriendRequestsItem extends BadgeCell {
   final ContactList owner;

   FriendRequestsItem(ContactList list) {
      super();
      this.owner = list;
   }

   @Override
   public final void onClick(Context context) {
      ContactEvents.getInstance().getIndexSelectedRepeat().fire(Integer.valueOf(3));
   }

   @Override
   public final String getTitle() {
      return ResourceHelper.getString(R.string.label_friend_requests);
   }

   @Override
   public final int getIconResId() {
      return R.drawable.icon_friend_requests;
   }

   /**
    * The badge shows UnreadManager's count for keys with the buddyReqKey prefix; ContactList adds
    * this row only when the extra buddy list is not empty.
    */
   @Override
   protected final int getBadgeCount() {
      UnreadManager unreadManager = UnreadManager.getInstance();
      return unreadManager.getCountByPrefix(UnreadManager.buddyReqKey);
   }
}

/*
 * Pinned clubs row in the contact list: a tap fires 4 on the contact events' repeat index-selected
 * event, the title carries the number of club ids, and the badge is derived from two unread
 * counters.
 */
package com.zalsabex.ui.view.contact;

import android.content.Context;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.contact.cell.BadgeCell;
import com.veltenex.media.UnreadManager;
import com.veltenex.core.event.ContactEvents;
import com.veltenex.util.ResourceHelper;

import java.util.List;

final class ClubsItem extends BadgeCell {
   final ContactList owner;
   final List clubIds;

   ClubsItem(ContactList list, List clubIds) {
      super();
      this.owner = list;
      this.clubIds = clubIds;
   }

   @Override
   public final void onClick(Context context) {
      ContactEvents.getInstance().getIndexSelectedRepeat().fire(Integer.valueOf(4));
   }

   @Override
   public final String getTitle() {
      // Example: three club ids give the label followed by " (3)"; an empty list gives the bare
      // label.
      return this.clubIds.size() == 0?ResourceHelper.getString(R.string.label_clubs):ResourceHelper.getString(R.string.label_clubs) + " (" + this.clubIds.size() + ")";
   }

   @Override
   public final int getIconResId() {
      return R.drawable.icon_clubs;
   }

   @Override
   public final int getBadgeCount() {
      UnreadManager unreadManager = UnreadManager.getInstance();
      int countPush = unreadManager.getCountBySession("CLUB_ACTIVITY_PUSH");
      int count = unreadManager.getCountBySession("CLUB_ACTIVITY");
      // -1 shows a dot without a number
      if(countPush <= 0) {
         if(count > 0) {
            countPush = -1;
         } else {
            countPush = 0;
         }
      }

      return countPush;
   }
}

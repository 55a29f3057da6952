/*
 * Pinned recommended-friends row, added by ContactList when the recommendation counts sum above
 * zero; a tap fires 2 on the repeat index-selected event.
 */
package com.zalsabex.ui.view.contact;

import android.content.Context;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.contact.cell.BadgeCell;
import com.veltenex.media.UnreadManager;
import com.veltenex.core.event.ContactEvents;
import com.veltenex.util.ResourceHelper;

final class RecommendedFriendsItem extends BadgeCell {
   final ContactList owner;

   RecommendedFriendsItem(ContactList list) {
      super();
      this.owner = list;
   }

   @Override
   public final void onClick(Context context) {
      ContactEvents.getInstance().getIndexSelectedRepeat().fire(Integer.valueOf(2));
   }

   @Override
   public final String getTitle() {
      return ResourceHelper.getString(R.string.label_recommended_friends);
   }

   @Override
   public final int getIconResId() {
      return R.drawable.icon_friend_recommend;
   }

   /**
    * The badge is UnreadManager's count for keys with the buddyRecommendKey prefix, fetched again
    * on each call.
    */
   @Override
   protected final int getBadgeCount() {
      UnreadManager unreadManager = UnreadManager.getInstance();
      return unreadManager.getCountByPrefix(UnreadManager.buddyRecommendKey);
   }
}

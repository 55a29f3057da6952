/*
 * Pinned groups row: a tap fires 5 on the repeat index-selected event, and the title shows the
 * group count that ContactList computed while building the row.
 */
package com.zalsabex.ui.view.contact;

import android.content.Context;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.contact.cell.BadgeCell;
import com.veltenex.core.event.ContactEvents;
import com.veltenex.util.ResourceHelper;

final class GroupsItem extends BadgeCell {
   final ContactList owner;
   final int count;

   GroupsItem(ContactList list, int count) {
      super();
      this.owner = list;
      this.count = count;
   }

   @Override
   public final void onClick(Context context) {
      ContactEvents.getInstance().getIndexSelectedRepeat().fire(Integer.valueOf(5));
   }

   @Override
   public final String getTitle() {
      // The count is fixed at construction, so 2 gives the label plus " (2)" even if the groups
      // change later.
      return ResourceHelper.getString(R.string.label_groups) + " (" + this.count + ")";
   }

   @Override
   public final int getIconResId() {
      return R.drawable.icon_contacts_groups;
   }
}

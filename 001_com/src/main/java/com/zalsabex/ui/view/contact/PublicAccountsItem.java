/*
 * Pinned public-accounts row that ContactList adds only when BuddyCache has services; a tap fires
 * 1 on the repeat index-selected event, and the title and icon are fixed resources with no badge
 * override.
 */
package com.zalsabex.ui.view.contact;

import android.content.Context;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.contact.cell.BadgeCell;
import com.veltenex.core.event.ContactEvents;
import com.veltenex.util.ResourceHelper;

final class PublicAccountsItem extends BadgeCell {
   final ContactList owner;

   PublicAccountsItem(ContactList list) {
      super();
      this.owner = list;
   }

   @Override
   public final void onClick(Context context) {
      ContactEvents.getInstance().getIndexSelectedRepeat().fire(Integer.valueOf(1));
   }

   @Override
   public final String getTitle() {
      return ResourceHelper.getString(R.string.label_public_accounts);
   }

   @Override
   public final int getIconResId() {
      return R.drawable.icon_public_account;
   }
}

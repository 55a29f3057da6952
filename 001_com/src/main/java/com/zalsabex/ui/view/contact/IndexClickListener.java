/*
 * Tap handler for one index-bar letter: it reads the entry index from the view tag, looks up that
 * entry in ContactIndexManager and fires its row position on the index-selected event.
 */
package com.zalsabex.ui.view.contact;

import android.view.View;

import com.veltenex.core.event.ContactEvents;

final class IndexClickListener implements View.OnClickListener {
   final IndexViewAdapter owner;

   IndexClickListener(IndexViewAdapter adapter) {
      this.owner = adapter;
   }

   @Override
   public final void onClick(View v) {
      // The tag must be an Integer, as IndexViewAdapter sets it.
      int index = ((Integer)v.getTag()).intValue();
      IndexEntry entry = ContactIndexManager.getInstance().getEntry(index);
      ContactEvents.getInstance().getIndexSelected().fire(Integer.valueOf(entry.position));
   }
}

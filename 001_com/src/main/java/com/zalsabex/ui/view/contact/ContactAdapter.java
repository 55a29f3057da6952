/*
 * List adapter over the host GroupContactView's groupItems list, where each ContactCell builds,
 * recycles and binds its own row view.
 */
package com.zalsabex.ui.view.contact;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalsabex.ui.view.contact.cell.ContactCell;

public final class ContactAdapter extends BaseAdapter {
   final GroupContactView host;

   public ContactAdapter(GroupContactView itemView) {
      this.host = itemView;
   }

   @Override
   public final Object getItem(int position) {
      return this.getCell(position);
   }

   @Override
   public final int getCount() {
      return this.host.groupItems.size();
   }

   private ContactCell getCell(int position) {
      return this.host.groupItems.get(position);
   }

   @Override
   public final long getItemId(int position) {
      // Ids are plain positions, so an id changes whenever the list changes.
      return (long)position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      // A recycled view is kept only when the cell accepts it through isRightView; a missing or
      // foreign view gets a fresh UI from createUI. Either way onBindData runs last, so every
      // returned row carries the cell's current data.
      ContactCell cell = this.getCell(position);
      if(convertView == null) {
         convertView = cell.createUI(this.host.getContext());
      } else if(!cell.isRightView(convertView)) {
         convertView = cell.createUI(this.host.getContext());
      } else {
         cell.onReuse(convertView);
      }

      cell.onBindData(convertView);
      return convertView;
   }
}

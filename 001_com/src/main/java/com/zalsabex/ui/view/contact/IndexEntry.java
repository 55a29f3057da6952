/*
 * One index-bar entry pairing the label shown in the bar with the list row it jumps to; toString
 * yields the label.
 */
package com.zalsabex.ui.view.contact;

public final class IndexEntry {
   final ContactIndexManager owner;
   public String label;
   public int position;

   public IndexEntry(ContactIndexManager manager, String label, int position) {
      this.owner = manager;
      this.label = label;
      this.position = position;
   }

   @Override
   public final String toString() {
      return this.label;
   }
}

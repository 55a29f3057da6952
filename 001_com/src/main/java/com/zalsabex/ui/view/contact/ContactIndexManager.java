/*
 * Keeps the side index of the contact list: callers reset the per-letter map, store the first row
 * of each letter section through setCount, then call rebuildEntries, after which the index bar
 * reads labels and entries and taps turn into row positions. The map values are row positions,
 * with 0 treated as a letter without a section. One shared instance, created on first call, holds
 * this state.
 */
package com.zalsabex.ui.view.contact;

import com.veltenex.media.LanguageUtils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ContactIndexManager {
   private static ContactIndexManager instance;
   private boolean hasHashSection = false;
   private boolean showEmptyLetters = true;
   private HashMap<String, Integer> counts = new HashMap();
   private ArrayList<IndexEntry> entries = new ArrayList();
   private int lastIndex;

   public static ContactIndexManager getInstance() {
      if(instance == null) {
         instance = new ContactIndexManager();
      }

      return instance;
   }

   private ContactIndexManager() {
      this.resetCounts();
   }

   /**
    * Seeds A to Z and "#" with 0 and turns the empty-letter flag back on, so each rebuild starts
    * with every letter allowed.
    */
   public final void resetCounts() {
      this.counts.clear();
      this.hasHashSection = false;
      this.showEmptyLetters = true;
      char letter = 65;

      for(int i = 65; i <= 90; ++i) {
         String k = letter + "";
         this.counts.put(k, Integer.valueOf(0));
         ++letter;
      }

      this.counts.put("#", Integer.valueOf(0));
   }

   public final void rebuildEntries() {
      this.entries.clear();
      // The list always starts with a blank top entry at position 0.
      this.entries.add(new IndexEntry(this, " ", 0));
      char letter = 65;

      for(int startLetter = 65; startLetter <= 90; ++startLetter) {
         String k = letter + "";
         Integer i = this.counts.get(k);
         // A letter without a section is added only while showEmptyLetters holds; with no "#"
         // section the first such letter switches the flag off, so that letter is kept but later
         // empty letters are dropped.
         if(i.intValue() != 0 || this.showEmptyLetters) {
            if(i.intValue() == 0 && !this.hasHashSection) {
               this.showEmptyLetters = false;
            }

            IndexEntry e = new IndexEntry(this, k, i.intValue());
            this.entries.add(e);
         }

         ++letter;
      }

      Collator collator = Collator.getInstance(LanguageUtils.getLocale());
      // Strength 0 is primary, so only base letters decide where "#" sorts.
      collator.setStrength(0);
      // "#" goes after "Z" or right after the top entry, depending on the locale's ordering
      if(this.hasHashSection) {
         if(collator.compare("#", "Z") > 0) {
            this.entries.add(new IndexEntry(this, "#", this.counts.get("#").intValue()));
         } else {
            this.entries.add(1, new IndexEntry(this, "#", this.counts.get("#").intValue()));
         }
      }

      // findPosition searches up to this index, so it has to be refreshed on every rebuild.
      this.lastIndex = this.entries.size() - 1;
   }

   public final void setCount(String key, int c) {
      // Storing "#" is what makes rebuildEntries add the "#" entry.
      if(key.equals("#")) {
         this.hasHashSection = true;
      }

      this.counts.put(key, Integer.valueOf(c));
   }

   public final IndexEntry getEntry(int index) {
      IndexEntry result;
      // An index past the end clamps to the last entry, so a touch below the last letter still
      // resolves.
      if(index >= this.entries.size()) {
         result = this.entries.get(this.entries.size() - 1);
      } else {
         result = this.entries.get(index);
      }

      return result;
   }

   public final Object[] getLabels() {
      ArrayList<String> labels = new ArrayList();
      Iterator<IndexEntry> iterator = this.entries.iterator();

      while(iterator.hasNext()) {
         IndexEntry e = iterator.next();
         labels.add(e.label);
      }

      return labels.toArray();
   }

   public final int getEntryCount() {
      return this.entries.size();
   }

   // binary search; returns the insertion point when no entry matches
   public final int findPosition(int index) {
      int firstIndex = 0;
      int lastIndex = this.lastIndex;

      // Example: entry positions 0, 3, 10, 25 and index 12 move past 3 and 10, stop below 25, and
      // return 3.
      while(firstIndex <= lastIndex) {
         int midIndex = (firstIndex + lastIndex) / 2;
         IndexEntry e = this.entries.get(midIndex);
         if(e.position > index) {
            lastIndex = midIndex - 1;
         } else if(e.position < index) {
            firstIndex = midIndex + 1;
         } else {
            return midIndex;
         }
      }

      return firstIndex;
   }
}

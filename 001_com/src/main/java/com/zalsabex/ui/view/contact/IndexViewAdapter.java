/*
 * Data source for the index bar that builds one letter view per ContactIndexManager entry, tags it
 * with its index and wires a click listener that jumps to the entry's row.
 */
package com.zalsabex.ui.view.contact;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veltenex.ui.control.ListDataSource;

final class IndexViewAdapter implements ListDataSource {
   final BTContactIndexView owner;

   IndexViewAdapter(BTContactIndexView indexView) {
      this.owner = indexView;
   }

   /**
    * The byte argument is ignored.
    */
   IndexViewAdapter(BTContactIndexView indexView, byte b) {
      this(indexView);
   }

   @Override
   public final int getCount() {
      return ContactIndexManager.getInstance().getEntryCount();
   }

   @Override
   public final View getView(int index) {
      // A new view is built on every call with nothing recycled, and the count and labels read the
      // shared manager at call time.
      IndexLetterView view = new IndexLetterView(this, this.owner.getContext());
      view.label.setText(ContactIndexManager.getInstance().getEntry(index).label);
      view.setTag(Integer.valueOf(index));
      view.setOnClickListener(new IndexClickListener(this));
      view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      return view;
   }
}

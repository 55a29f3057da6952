/*
 * Touch listener for the index bar that, while a finger moves over a tagged letter view, fires
 * that entry's row position on the index-selected event.
 */
package com.zalsabex.ui.view.contact;

import android.view.MotionEvent;
import android.view.View;

import com.veltenex.core.event.ContactEvents;

final class IndexTouchListener implements View.OnTouchListener {
   final BTContactIndexView view;

   IndexTouchListener(BTContactIndexView indexView) {
      this.view = indexView;
   }

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      // The tag holds the entry index set by IndexViewAdapter.
      if(event.getAction() == MotionEvent.ACTION_MOVE && v.getTag() != null) {
         int index = ((Integer)v.getTag()).intValue();
         IndexEntry result = ContactIndexManager.getInstance().getEntry(index);
         ContactEvents.getInstance().getIndexSelected().fire(Integer.valueOf(result.position));
      }

      // Returning false leaves the event unconsumed, so the view's own touch and click handling
      // still run.
      return false;
   }
}

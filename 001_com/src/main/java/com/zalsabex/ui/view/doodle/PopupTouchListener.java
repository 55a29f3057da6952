/*
 * Intercepts touches for an IndicatorPopup, reading the owner's anchorView and popupWindow fields
 * when each event arrives.
 */
package com.zalsabex.ui.view.doodle;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

final class PopupTouchListener implements View.OnTouchListener {
   final IndicatorPopup owner;

   PopupTouchListener(IndicatorPopup owner) {
      this.owner = owner;
   }

   // Outside touches on the anchor are consumed; any other outside touch dismisses the popup.
   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      int action = event.getAction();
      if(action == MotionEvent.ACTION_OUTSIDE) {
         Rect anchorRect = new Rect();
         this.owner.anchorView.getGlobalVisibleRect(anchorRect);
         int rawX = (int)event.getRawX();
         int rawY = (int)event.getRawY();
         // Raw coordinates are screen-based, like the anchor's global visible rect, so both values
         // are compared in the same space.
         if(anchorRect.contains(rawX, rawY)) {
            return true;
         }

         this.owner.popupWindow.dismiss();
      }

      // Returning false lets the window handle every other event in the normal way.
      return false;
   }
}

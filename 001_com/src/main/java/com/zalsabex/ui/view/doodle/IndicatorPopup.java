/*
 * Shows a full-width popup whose indicator image is shifted sideways so it sits centred over an
 * anchor view. The constructor builds the window from the root layout and installs a
 * PopupTouchListener. That listener reads anchorView and popupWindow back from this object at
 * touch time, so showAt must have set the anchor before any outside touch arrives. showAt measures
 * the root and the indicator, sets the indicator's left margin, and places the window vertically
 * relative to the anchor's top. release nulls the window, so dismiss and isShowing must not be
 * called after it.
 */
package com.zalsabex.ui.view.doodle;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.base.BBBasePopupWindow;

public class IndicatorPopup {
   protected View anchorView;
   protected BBBasePopupWindow popupWindow;
   protected View rootView;
   protected ImageView indicatorImage;

   /**
    * The window spans the full width and wraps its content height. A transparent
    * background is set so that outside touches reach the interceptor.
    */
   public IndicatorPopup(View rootView) {
      this.rootView = rootView;
      this.popupWindow = new BBBasePopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
      this.popupWindow.setOutsideTouchable(true);
      this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      this.popupWindow.setTouchInterceptor(new PopupTouchListener(this));
      this.indicatorImage = (ImageView)rootView.findViewById(R.id.img_indicator);
   }

   /**
    * The isShowing check makes this a no-op on a popup that is already hidden.
    */
   public final void dismiss() {
      if(this.popupWindow.isShowing()) {
         this.popupWindow.dismiss();
      }

   }

   public final boolean isShowing() {
      return this.popupWindow.isShowing();
   }

   /**
    * Only the first call has an effect, because later calls find popupWindow already null.
    */
   public void release() {
      if(this.popupWindow != null) {
         this.popupWindow.setBackgroundDrawable(null);
         this.popupWindow = null;
      }

   }

   // Centres the indicator arrow over the anchor and shows the popup just above it.
   public void showAt(View anchor) {
      this.anchorView = anchor;
      int[] location = new int[2];
      anchor.getLocationOnScreen(location);
      int anchorTop = location[1];
      // Measuring before showing gives the measured heights that the y offset below relies on.
      this.rootView.measure(-1, -2);
      this.indicatorImage.measure(-2, -2);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.indicatorImage.getLayoutParams());
      int anchorLeft = location[0];
      int halfAnchorWidth = anchor.getWidth() / 2;
      int halfIndicatorWidth = this.indicatorImage.getMeasuredWidth() / 2;
      // For example, an anchor at x 100 with width 80 and an indicator 20 wide gives 100 + 40 - 10
      // = 130.
      int indicatorLeft = anchorLeft + halfAnchorWidth - halfIndicatorWidth;
      params.setMargins(indicatorLeft, 0, 0, 0);
      this.indicatorImage.setLayoutParams(params);
      BBBasePopupWindow window = this.popupWindow;
      int gravity = Gravity.NO_GRAVITY;
      int x = 0;
      // For example, anchorTop 800, a root height of 300 and an indicator height of 20 give y =
      // 520.
      int y = anchorTop - this.rootView.getMeasuredHeight() + this.indicatorImage.getMeasuredHeight();
      window.showAtLocation(anchor, gravity, x, y);
   }
}

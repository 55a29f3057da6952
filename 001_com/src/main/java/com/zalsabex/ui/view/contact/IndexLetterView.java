/*
 * Row view for one index-bar letter: a RelativeLayout holding a single centered TextView styled
 * for the index, which IndexViewAdapter fills with the entry label.
 */
package com.zalsabex.ui.view.contact;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.util.AppLog;

final class IndexLetterView extends RelativeLayout {
   final IndexViewAdapter owner;
   /**
    * Created in the constructor and given its text by IndexViewAdapter.getView.
    */
   TextView label;

   IndexLetterView(IndexViewAdapter owner , Context context) {
      super(context);
      this.owner = owner;
      this.label = new TextView(context);
      this.label.setTextAppearance(this.getContext(), R.style.contact_navigation_index_letter);
      this.label.setGravity(Gravity.CENTER);
      LayoutParams layout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
      layout.addRule(CENTER_IN_PARENT);
      this.addView(this.label, layout);
   }

   @Override
   public final boolean onInterceptTouchEvent(MotionEvent ev) {
      // Move events are only logged; the default interception result is returned unchanged, so
      // touch handling stays as in RelativeLayout.
      if(ev.getAction() == MotionEvent.ACTION_MOVE) {
         AppLog.debug("move");
      }

      return super.onInterceptTouchEvent(ev);
   }
}

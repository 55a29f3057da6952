/*
 * Dismisses the menu when a press starts (ACTION_DOWN), and returns true for every event, so the
 * touched view consumes the whole gesture.
 */
package com.veltenex.ui.control;

import android.view.MotionEvent;
import android.view.View;

/**
 * On touch the outside, dismiss the menu
 */
final class OutsideTouchListener implements View.OnTouchListener {
    
    final PopupMenu menu;
    
    OutsideTouchListener(PopupMenu p) {
        this.menu = p;
    }
    
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            menu.dismiss();
        }
        return true;
    }
}

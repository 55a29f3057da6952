/*
 * Touch listener for the time-window view. Returning true marks each event as handled, so the
 * touched view's own onTouchEvent never receives it.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {

    final BBDLTimeWindowItemView view;

    ConsumeTouchListener(final BBDLTimeWindowItemView view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // Consume all touch events.
        return true;
    }

}

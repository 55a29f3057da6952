/*
 * Touch handler that dismisses the owning PopupController on ACTION_DOWN and returns true for
 * every event, so it consumes all touches it receives.
 */
package com.veltenex.ui.base;

import android.view.MotionEvent;
import android.view.View;

final class DownTouchListener implements View.OnTouchListener {
    final PopupController owner;

    DownTouchListener(PopupController owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.dismiss();
        }
        return true;
    }
}

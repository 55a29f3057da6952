/*
 * Touch interceptor for BasePopup that logs each touch event with its view and returns false, so
 * it never consumes the event. The byte constructor just delegates.
 */
package com.veltenex.ui.control;

import android.view.MotionEvent;
import android.view.View;

import com.veltenex.util.AppLog;

final class PopupTouchListener implements View.OnTouchListener {

    final BasePopup owner;

    private PopupTouchListener(BasePopup basePopup) {
        this.owner = basePopup;
    }

    PopupTouchListener(BasePopup basePopup, byte marker) {
        this(basePopup);
    }

    public final boolean onTouch(View v, MotionEvent event) {
        AppLog.debug("Pop Touched:%s view:%s", event, v);
        return false;
    }

}

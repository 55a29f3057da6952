package com.zalsabex.ui.view.doodle;

import android.view.MotionEvent;

/**
 * One moment of a touch gesture: the point between the fingers, and with two fingers their
 * distance, spread on each axis and angle.
 */
final class TouchEvent {
    private float x;
    private float y;
    private float span;
    private float spanX;
    private float spanY;
    private float angle;
    private int pointerCount;

    final void set(MotionEvent event) {
        pointerCount = Math.min(event.getPointerCount(), 2);
        if (pointerCount == 2) {
            float x0 = event.getX(0);
            float y0 = event.getY(0);
            float x1 = event.getX(1);
            float y1 = event.getY(1);
            x = (x0 + x1) / 2f;
            y = (y0 + y1) / 2f;
            spanX = Math.abs(x1 - x0);
            spanY = Math.abs(y1 - y0);
            span = (float) Math.hypot(x1 - x0, y1 - y0);
            angle = (float) Math.atan2(y1 - y0, x1 - x0);
        } else {
            x = event.getX();
            y = event.getY();
            span = spanX = spanY = angle = 0f;
        }
    }

    final boolean isMultiTouch() {
        return pointerCount == 2;
    }

    final float getX() {
        return x;
    }

    final float getY() {
        return y;
    }

    final float getSpan() {
        return span;
    }

    final float getSpanX() {
        return spanX;
    }

    final float getSpanY() {
        return spanY;
    }

    final float getAngle() {
        return angle;
    }
}

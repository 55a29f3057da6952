package com.zalsabex.ui.view.doodle;

import android.view.MotionEvent;

/**
 * Drags the doodle item under the finger: one finger moves it, two fingers also scale and rotate
 * it, as far as the host's state allows. A gesture starts over again whenever a finger is added or
 * lifted, from the item's state at that moment.
 */
final class TouchTracker {
    /** Spans closer than this (pixels) are too small to scale from. */
    private static final float MIN_SPAN = 10f;

    private final DoodleItemHost host;
    private final TouchEvent touch = new TouchEvent();
    private final TouchEvent start = new TouchEvent();
    private final TransformCallback startState = new TransformCallback();
    private final TransformCallback state = new TransformCallback();
    private DoodleItem item;

    TouchTracker(DoodleItemHost host) {
        this.host = host;
    }

    /** Returns whether the event moves an item, so that it is not taken as a stroke. */
    final boolean track(MotionEvent event) {
        touch.set(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                item = host.findItemAt(touch);
                if (item != null) {
                    host.bringToFront(item);
                    anchor(event);
                }
                return item != null;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                if (item != null) {
                    anchorWithout(event);
                }
                return item != null;
            case MotionEvent.ACTION_MOVE:
                if (item != null) {
                    move();
                }
                return item != null;
            default:
                item = null;
                return false;
        }
    }

    private void anchor(MotionEvent event) {
        start.set(event);
        host.applyItemTransform(item, startState);
    }

    /** On ACTION_POINTER_UP the leaving finger still counts in the event, so the rest is used. */
    private void anchorWithout(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getPointerCount() == 2) {
            int stay = event.getActionIndex() == 0 ? 1 : 0;
            MotionEvent single = MotionEvent.obtain(event.getDownTime(), event.getEventTime(),
                    MotionEvent.ACTION_MOVE, event.getX(stay), event.getY(stay), event.getMetaState());
            anchor(single);
            single.recycle();
        } else {
            anchor(event);
        }
    }

    private void move() {
        float x = startState.getX() + touch.getX() - start.getX();
        float y = startState.getY() + touch.getY() - start.getY();
        float scale = startState.getScale();
        float scaleX = startState.getScaleX();
        float scaleY = startState.getScaleY();
        float rotation = startState.getRotation();
        if (touch.isMultiTouch() && start.isMultiTouch()) {
            if (startState.updateScale && start.getSpan() > MIN_SPAN) {
                scale *= touch.getSpan() / start.getSpan();
            }
            if (startState.updateScaleXY) {
                if (start.getSpanX() > MIN_SPAN) {
                    scaleX *= touch.getSpanX() / start.getSpanX();
                }
                if (start.getSpanY() > MIN_SPAN) {
                    scaleY *= touch.getSpanY() / start.getSpanY();
                }
            }
            if (startState.updateRotation) {
                rotation += touch.getAngle() - start.getAngle();
            }
        }
        state.apply(x, y, startState.updateScale, scale, startState.updateScaleXY, scaleX, scaleY,
                startState.updateRotation, rotation);
        host.transformItem(item, state);
    }
}

package com.zalsabex.ui.view.doodle;

/**
 * The view whose items a TouchTracker moves: it finds the item under a touch, brings it to the
 * front, reports its state and applies a new one.
 */
interface DoodleItemHost {
    /** The item under the touch, or null; also makes it the selected one. */
    DoodleItem findItemAt(TouchEvent touch);

    void bringToFront(DoodleItem item);

    /** Puts the item's current state into callback. */
    void applyItemTransform(DoodleItem item, TransformCallback callback);

    /** Gives the item the state in callback; false when the item refused it. */
    boolean transformItem(DoodleItem item, TransformCallback callback);
}

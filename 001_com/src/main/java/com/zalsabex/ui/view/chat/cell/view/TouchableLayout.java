/*
 * Container for a chat item that lets the item take over a long press and then swallows the
 * finger-up that ends it. performLongClick sets longClickHandled when the item intercepts.
 * dispatchTouchEvent clears the flag on the next up or cancel, and for that up it skips normal
 * dispatch to children.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

final class TouchableLayout extends RelativeLayout {
    final BBBaseItemUIView item;
    private boolean longClickHandled = false;

    public TouchableLayout(BBBaseItemUIView item, Context context) {
        super(context);
        this.item = item;
        this.setClickable(true);
    }

    public final boolean dispatchTouchEvent(MotionEvent event) {
        boolean result = true;
        // onTouchEvent runs for every event before children see it, which lets this clickable
        // layout detect the long press itself.
        this.onTouchEvent(event);
        // Action 1 is ACTION_UP. The up that ends an intercepted long press returns true without
        // reaching the children.
        if (this.longClickHandled && 1 == event.getAction()) {
            this.longClickHandled = false;
        } else {
            // Action 3 is ACTION_CANCEL, which also resets the flag but is still dispatched
            // normally.
            if (3 == event.getAction()) {
                this.longClickHandled = false;
            }

            result = super.dispatchTouchEvent(event);
        }

        return result;
    }

    public final boolean performLongClick() {
        boolean result;
        if (!this.longClickHandled) {
            if (item.interceptLongClick()) {
                this.longClickHandled = true;
            }

            result = super.performLongClick();
        } else {
            // Once a long press has been handled, further calls report false until the gesture
            // ends.
            result = false;
        }

        return result;
    }
}

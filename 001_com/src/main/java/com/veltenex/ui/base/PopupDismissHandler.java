/*
 * Popup dismiss listener that first runs the window's dismiss callback, if one is set, and then,
 * for exclusive windows, clears the app-wide pending flag.
 */
package com.veltenex.ui.base;

import android.widget.PopupWindow;

import com.veltenex.media.AppStateManager;

final class PopupDismissHandler implements
PopupWindow.OnDismissListener {
    
    final BBBasePopupWindow popupWindow;
    
    PopupDismissHandler(BBBasePopupWindow window) {
        popupWindow = window;
    }

    @Override
    public final void onDismiss() {
        // The callback runs before the flag is cleared, so during the callback the popup still
        // counts as pending.
        if (popupWindow.dismissCallback != null) {
            popupWindow.dismissCallback.onPopupDismissed();
        }
        //clear the showing state so a new popup can be shown.
        if (popupWindow.exclusive) {
            AppStateManager.getInstance().setPingPending(false);
        }
    }
}

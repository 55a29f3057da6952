/*
 * Dismiss listener for a BBBasePopupWindow that follows the same steps: it runs the window's
 * callback if one is set, then releases the app-wide pending flag when the window is exclusive.
 */
package com.veltenex.ui.base;

import android.widget.PopupWindow;

import com.veltenex.media.AppStateManager;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
    final BBBasePopupWindow popupWindow;

    PopupDismissListener(BBBasePopupWindow window) {
        popupWindow = window;
    }

    @Override
    public final void onDismiss() {
        if (popupWindow.dismissCallback != null) {
            popupWindow.dismissCallback.onPopupDismissed();
        }
        //clear the showing state so a new popup can be shown.
        if (popupWindow.exclusive) {
            AppStateManager.getInstance().setPingPending(false);
        }
    }
}

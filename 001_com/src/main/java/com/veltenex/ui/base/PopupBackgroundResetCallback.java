/*
 * Dismiss callback that clears the controller's popup background and drops the window, after which
 * isShowing returns false and dismiss does nothing.
 */
package com.veltenex.ui.base;

final class PopupBackgroundResetCallback implements PopupDismissCallback {
    final PopupController controller;

    PopupBackgroundResetCallback(PopupController controller) {
        this.controller = controller;
    }

    @Override
    public final void onPopupDismissed() {
        controller.popupWindow.setBackgroundDrawable(null);
        controller.popupWindow = null;
    }
}

/*
 * Dismiss callback that show() installs: it reports onDismissed to any listener that is set, then
 * drops the listener and the window so that ScreenshotPopup.dismiss() becomes a no-op, and cancels
 * the ten-second auto-dismiss task.
 */
package com.veltenex.ui.control;

import com.veltenex.ui.base.PopupDismissCallback;

final class ScreenshotDismissListener implements PopupDismissCallback {
    final ScreenshotPopup popup;

    ScreenshotDismissListener(ScreenshotPopup p) {
        this.popup = p;
    }

    @Override
    public final void onPopupDismissed() {
        if (this.popup.listener != null) {
            this.popup.listener.onDismissed();
        }
        this.popup.listener = null;
        this.popup.popupWindow.setBackgroundDrawable(null);
        this.popup.popupWindow = null;
        this.popup.autoDismissTask.cancelRunnable();
    }
}

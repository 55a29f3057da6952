package com.veltenex.ui.control;

import com.veltenex.util.CancelableRunnable;

final class AutoDismissTask extends CancelableRunnable {
    final ScreenshotPopup popup;

    AutoDismissTask(ScreenshotPopup p) {
        super();
        this.popup = p;
    }

    @Override
    protected final void start() {
        // The window may already be dismissed and set to null; the error is ignored.
        try {
            popup.popupWindow.dismiss();
        }
        catch(Exception ex) {
            // there is a potential of null pointer exception when the popupwindow is dismissed
            // by some other task
        }
    }
}

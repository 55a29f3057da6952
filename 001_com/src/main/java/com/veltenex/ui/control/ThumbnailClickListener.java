/*
 * Thumbnail click handler that show() installs: it reports the click and dismisses the window only
 * when a listener is set; otherwise the click does nothing.
 */
package com.veltenex.ui.control;

import android.view.View;

final class ThumbnailClickListener implements android.view.View.OnClickListener {
    final ScreenshotPopup popup;

    ThumbnailClickListener(ScreenshotPopup p) {
        this.popup = p;
    }

    @Override
    public final void onClick(View view) {
        if (this.popup.listener != null) {
            this.popup.listener.onThumbnailClicked();
            this.popup.popupWindow.dismiss();
        }
    }
}

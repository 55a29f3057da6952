/*
 * When the popup is dismissed, clears the owner's popupWindow background drawable, then nulls the
 * field so that window is dropped.
 */
package com.veltenex.ui.base;

final class BackgroundResetListener implements PopupDismissCallback {
    final PopupController owner;

    BackgroundResetListener(PopupController owner) {
        this.owner = owner;
    }

    @Override
    public final void onPopupDismissed() {
        owner.popupWindow.setBackgroundDrawable(null);
        owner.popupWindow = null;
    }
}

/*
 * On popup dismissal, removes the background drawable from the owner's popupWindow and then clears
 * that popupWindow reference.
 */
package com.veltenex.ui.base;

final class BackgroundResetListenerAlt implements PopupDismissCallback {
    final PopupController owner;

    BackgroundResetListenerAlt(PopupController owner) {
        this.owner = owner;
    }

    @Override
    public final void onPopupDismissed() {
        owner.popupWindow.setBackgroundDrawable(null);
        owner.popupWindow = null;
    }
}

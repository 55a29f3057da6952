/*
 * Callback that a BBBasePopupWindow runs when it is dismissed.
 */
package com.veltenex.ui.base;

public interface PopupDismissCallback {
    void onPopupDismissed();
}

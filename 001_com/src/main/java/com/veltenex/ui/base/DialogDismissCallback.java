/*
 * Callback that a PopupDialog runs when it is dismissed.
 */
package com.veltenex.ui.base;

public interface DialogDismissCallback {
    void onDialogDismissed();
}

/*
 * Dismiss listener that a PopupDialog installs on show. It runs the dialog's callback if one is
 * set, and for managed dialogs it clears the app-wide pending flag so another popup can show.
 */
package com.veltenex.ui.base;

import android.content.DialogInterface;

import com.veltenex.media.AppStateManager;

final class DialogDismissListener implements DialogInterface.OnDismissListener {
    final PopupDialog dialog;

    DialogDismissListener(PopupDialog popupDialog) {
        dialog = popupDialog;
    }

    @Override
    public final void onDismiss(DialogInterface arg0) {
        if (dialog.dismissCallback != null) {
            dialog.dismissCallback.onDialogDismissed();
        }

        if (dialog.managed) {
            AppStateManager.getInstance().setPingPending(false);
        }
    }
}

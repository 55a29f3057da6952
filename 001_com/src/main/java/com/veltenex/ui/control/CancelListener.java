/*
 * Handles a dialog cancel: logs it, has the owning DialogManager run its internal dismiss, then
 * calls the optional callback.
 */
package com.veltenex.ui.control;

import android.content.DialogInterface;

import com.veltenex.util.AppLog;

final class CancelListener implements DialogInterface.OnCancelListener {

    final DialogManager owner;
    private CancelCallback callback;

    public CancelListener (DialogManager owner, CancelCallback callback) {
        this.owner    = owner;
        this.callback = callback;
    }

    /**
     * The callback stays null with this constructor, so a cancel only logs and dismisses.
     */
    public CancelListener (DialogManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel (DialogInterface dialog) {
        AppLog.debug("Dialog canceled:%s", dialog);
        owner.dismissInternal();
        if (callback != null) {
            callback.onCancel();
        }
    }
}

/*
 * Dialog that can take part in an app-wide rule of one popup at a time. When the dialog is
 * managed, show is skipped while another managed popup is pending; the pending flag is set on show
 * and cleared on dismiss.
 */
package com.veltenex.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.veltenex.util.AppLog;
import com.veltenex.media.AppStateManager;

public final class PopupDialog extends Dialog {
    DialogDismissCallback dismissCallback;
    boolean managed = false;

    public PopupDialog(Context context) {
        super(context);
    }

    public PopupDialog(Context context, int theme) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    /**
     * Any listener set here is replaced when show installs its own DialogDismissListener, so
     * setDismissCallback is the hook that survives.
     */
    @Deprecated
    @Override
    public final void setOnDismissListener(
            final DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    @Override
    public final void show() {
        if (managed && AppStateManager.getInstance().isPingPending()) {
            AppLog.d("popup already showing");
        } else {
            if (managed) {
                AppStateManager.getInstance().setPingPending(true);
            }
            // This listener is installed on every show, so the callback and the flag release
            // always run on dismiss.
            super.setOnDismissListener(new DialogDismissListener(this));
            super.show();
        }
    }

    public final void setDismissCallback(DialogDismissCallback callback) {
        dismissCallback = callback;
    }

}

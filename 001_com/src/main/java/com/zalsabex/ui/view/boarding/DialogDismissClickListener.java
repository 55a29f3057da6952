/*
 * Click handler for a splash popup button: it dismisses the given popup first, then asks the
 * splash activity to open its next screen.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.veltenex.ui.base.PopupController;

final class DialogDismissClickListener implements android.view.View.OnClickListener {

    final BTSplashActivity activity;
    final PopupController dialog;

    DialogDismissClickListener(BTSplashActivity activity, PopupController dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.openNextScreen();
    }
}

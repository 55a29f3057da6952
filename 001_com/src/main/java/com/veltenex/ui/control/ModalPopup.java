/*
 * Shows a given view in a title-less dialog with a transparent window background. show makes the
 * dialog non-cancelable and shows it only while LogoutManager reports the dialog's context as
 * alive.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.veltenex.media.LogoutManager;
import com.veltenex.ui.base.PopupDialog;

public final class ModalPopup {
    protected PopupDialog dialog;

    public ModalPopup(Context context, View view) {
        dialog = new PopupDialog(context);
        // requestWindowFeature must come before setContentView, because window features are fixed
        // once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        dialog.getWindow().setBackgroundDrawable(colorDrawable);
    }

    public final void show() {
        // A non-cancelable dialog is not closed by the back key, so callers must call dismiss
        // themselves.
        this.dialog.setCancelable(false);
        if (LogoutManager.isActivityAlive(this.dialog.getContext()))
            this.dialog.show();
    }

    public final void dismiss() {
        this.dialog.dismiss();
    }
}

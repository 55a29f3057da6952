/*
 * Click handler for Play services error codes. It asks GooglePlayServicesUtil for the resolution
 * intent matching the stored code and sends it, or shows an error toast when none is returned.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.app.PendingIntent;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.AppLog;
import com.google.android.gms.common.GooglePlayServicesUtil;

final class GooglePlayErrorListener implements View.OnClickListener {

    final BuzzLocationOffCell cell;
    final int errorCode;

    GooglePlayErrorListener(final BuzzLocationOffCell cell, final int errorCode) {
        this.cell = cell;
        this.errorCode = errorCode;
    }

    @Override
    public final void onClick(final View v) {
        try {
            // The activity comes from the cell's bound root view, and 1121 is passed as the
            // request code. A cancelled intent is only logged and no toast is shown.
            PendingIntent pi = GooglePlayServicesUtil.getErrorPendingIntent(errorCode, cell.getActivity(), 1121);
            if (pi != null) {
                pi.send();
            } else {
                ToastManager.getInstance().showToastWithLogRes(R.string.label_google_play_service_error);
            }
        } catch (PendingIntent.CanceledException e) {
            AppLog.logException(e);
        }
    }
}

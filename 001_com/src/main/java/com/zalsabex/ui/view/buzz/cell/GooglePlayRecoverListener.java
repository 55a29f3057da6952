/*
 * Click handler for error codes 4 and 5. It sends the Play services resolution intent for the
 * stored code, and when none is returned it opens the system add-account screen limited to
 * "com.google" accounts.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.app.PendingIntent;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.veltenex.util.AppLog;
import com.google.android.gms.common.GooglePlayServicesUtil;

final class GooglePlayRecoverListener implements View.OnClickListener {

    final BuzzLocationOffCell cell;
    final int errorCode;

    GooglePlayRecoverListener(final BuzzLocationOffCell cell, final int errorCode) {
        this.cell = cell;
        this.errorCode = errorCode;
    }

    @Override
    public final void onClick(final View v) {
        try {
            PendingIntent pi = GooglePlayServicesUtil.getErrorPendingIntent(errorCode, cell.getActivity(), 1121);
            if (pi != null) {
                pi.send();
            } else {
                // This fallback runs only for a null intent; a cancelled intent goes to the catch
                // block below and is just logged. The account type is passed as a one-element
                // string array extra.
                Intent intent = new Intent(Settings.ACTION_ADD_ACCOUNT).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Settings.EXTRA_ACCOUNT_TYPES, new String[] { "com.google" });
                cell.getActivity().startActivity(intent);
            }
        } catch (PendingIntent.CanceledException e) {
            AppLog.logException(e);
        }
    }
}

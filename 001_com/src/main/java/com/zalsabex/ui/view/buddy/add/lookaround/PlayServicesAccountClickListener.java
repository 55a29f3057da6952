/*
 * Lets the user resolve a Google Play services error. The error's resolution PendingIntent is sent
 * with request code 1011, and when none exists the system add-account screen is opened instead.
 */
package com.zalsabex.ui.view.buddy.add.lookaround;

import android.app.PendingIntent;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.veltenex.util.AppLog;
import com.google.android.gms.common.GooglePlayServicesUtil;

final class PlayServicesAccountClickListener implements View.OnClickListener {
	final BTBuddyLookAroundView view;
	final int errorCode;
	PlayServicesAccountClickListener(BTBuddyLookAroundView v,int e){view=v;errorCode=e;}

    @Override
    public final void onClick(View v) {
        try {
            PendingIntent intent = GooglePlayServicesUtil.getErrorPendingIntent(errorCode, view.getActivity(), 1011);
            if (intent != null) {
                intent.send();
            } else {
                Intent settingsIntent = new Intent(Settings.ACTION_ADD_ACCOUNT).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // This extra limits the account screen to the "com.google" account type.
                settingsIntent.putExtra("account_types", new String[] { "com.google" });
                view.getActivity().startActivity(settingsIntent);
            }
        } catch (PendingIntent.CanceledException e) {
            AppLog.logException(e);
        }
    }
}

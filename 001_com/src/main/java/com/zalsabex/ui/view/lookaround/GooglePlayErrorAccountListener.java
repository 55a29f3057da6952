/*
 * Click handler that resolves a Google Play services error code. It asks GooglePlayServicesUtil
 * for a resolution PendingIntent and sends it. When no such intent exists, it opens the system
 * add-account screen limited to Google accounts.
 */
package com.zalsabex.ui.view.lookaround;

import android.app.PendingIntent;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.veltenex.util.AppLog;
import com.google.android.gms.common.GooglePlayServicesUtil;

class GooglePlayErrorAccountListener implements View.OnClickListener
{
    final BTLookAroundView lookAroundView;
    final int errorCode;
    GooglePlayErrorAccountListener(BTLookAroundView view, final int code)
    {
        lookAroundView = view;
        errorCode = code;
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            // 1121 is handed over as the request code tied to the resolution.
            PendingIntent errorIntent = GooglePlayServicesUtil.getErrorPendingIntent(errorCode, lookAroundView.getActivity(), 1121);
            if (errorIntent != null)
            {
                errorIntent.send();
            }
            else
            {
                // FLAG_ACTIVITY_NEW_TASK is set, and the account_types extra narrows the settings
                // screen to the com.google account type.
                Intent noAccount = new Intent(Settings.ACTION_ADD_ACCOUNT).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                noAccount.putExtra("account_types", new String[] {"com.google"});
                lookAroundView.getActivity().startActivity(noAccount);
            }
        }
        catch (PendingIntent.CanceledException e)
        {
            // A cancelled PendingIntent is only logged, and the click then does nothing further.
            AppLog.logException(e);
        }
    }
}

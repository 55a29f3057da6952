/*
 * Click handler that resolves a Google Play services error code. It sends the resolution
 * PendingIntent from GooglePlayServicesUtil, and when none exists it shows an error toast instead.
 */
package com.zalsabex.ui.view.lookaround;

import android.app.PendingIntent;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.AppLog;
import com.google.android.gms.common.GooglePlayServicesUtil;

class GooglePlayErrorToastListener implements View.OnClickListener
{
    final BTLookAroundView lookAroundView;
    final int errorCode;
    GooglePlayErrorToastListener(BTLookAroundView view, final int code)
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
                //show error
                ToastManager.getInstance().showToastWithLogRes(R.string.label_google_play_service_error);
            }
        }
        catch (PendingIntent.CanceledException e)
        {
            // A cancelled PendingIntent is only logged; no toast is shown in that case.
            AppLog.logException(e);
        }
    }
}

/*
 * Handles the result of request 77 for the selection view. It reads StayInApp and ShareResult from
 * a successful result, optionally relaunches the app's launcher activity, then passes the result
 * code and share result back and finishes.
 */
package com.zalsabex.ui.view.chat.selection;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.ActivityResultCallback;

final class ShareResultCallback implements ActivityResultCallback
{
    final BTChatSelectionView view;
    
    ShareResultCallback(final BTChatSelectionView view)
    {
        this.view = view;
    }
    
    @Override
    public final void run(int resultCode, Object data)
    {
        // These defaults hold for any non-OK result or missing data: ShareResult 0 and no
        // relaunch.
        int shareResult = 0;
        boolean stayInApp = false;
        if (resultCode == Activity.RESULT_OK && data != null)
        {
            Intent resultIntent = (Intent) data;
            stayInApp = resultIntent.getBooleanExtra("StayInApp", false);
            shareResult = resultIntent.getIntExtra("ShareResult", 0);
        }
        
        if (stayInApp)
        {
            Intent intent = view.getActivity().getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(view.getActivity().getBaseContext().getPackageName());
            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing launcher instance in the task and closes
            // the activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            view.getActivity().startActivity(intent);
        }
        Intent intent = new Intent();
        intent.putExtra("Result", shareResult);
        // resultCode passes through unchanged, so a canceled child result also cancels this
        // activity.
        view.getActivity().setResult(resultCode, intent);
        view.getActivity().finish();
    }
}

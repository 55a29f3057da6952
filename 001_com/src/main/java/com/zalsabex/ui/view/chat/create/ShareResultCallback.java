/*
 * Forwards the outcome of a child share screen to this activity's own caller, copying the
 * StayInApp and ShareResult extras and then closing the view.
 */
package com.zalsabex.ui.view.chat.create;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.ActivityResultCallback;

/**
* relays the share result to the calling activity and closes the view
*/
final class ShareResultCallback implements ActivityResultCallback {
    final BTChatCreateView view;

    ShareResultCallback(BTChatCreateView view) {
        this.view = view;
    }

    @Override
    public void run(int resultCode, Object data) {
        boolean stayInApp = false;
        int shareResult = 0;
        // A cancelled or data-less result falls back to false and 0, yet RESULT_OK is still
        // reported upward, so the caller always receives both extras.
        if (resultCode == Activity.RESULT_OK && data != null) {
            Intent intent = (Intent) data;
            stayInApp = intent.getBooleanExtra("StayInApp", false);
            shareResult = intent.getIntExtra("ShareResult", 0);
        }
        Intent intent = new Intent();
        intent.putExtra("StayInApp", stayInApp);
        intent.putExtra("ShareResult", shareResult);
        view.getActivity().setResult(Activity.RESULT_OK, intent);
        view.finishActivity();
    }
}

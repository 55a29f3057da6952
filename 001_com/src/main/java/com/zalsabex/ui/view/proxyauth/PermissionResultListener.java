/*
 * Receives the outcome of game authorization and closes the permission screen. Success returns
 * RESULT_OK with the token as gg_token_value; failure returns 0xb3 with an empty intent.
 */
package com.zalsabex.ui.view.proxyauth;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.p.gameauth.GameAuthCallback;

final class PermissionResultListener
        implements GameAuthCallback
{

    final BTProxyPermissionAuthView view;

    PermissionResultListener(BTProxyPermissionAuthView btProxyPermissionAuthView)
    {
        super();
        view = btProxyPermissionAuthView;
    }

    public final void onSuccess(String token)
    {
        Intent intent = new Intent();
        intent.putExtra("gg_token_value", token);
        view.getActivity().setResult(Activity.RESULT_OK, intent);
        // The timeout is cancelled before finishing so it can't toast a network error after a
        // result.
        view.timeoutRunnable.cancelRunnable();
        view.finishActivity();
    }

    public final void onFailure()
    {
        Intent intent = new Intent();
        view.getActivity().setResult(0xb3, intent);
        view.timeoutRunnable.cancelRunnable();
        view.finishActivity();
    }
}

/*
 * Handles the cancel button: closes the permission screen with result code 0xb8 and an empty
 * intent. BTProxyAuthActivity passes that code on to its caller without data.
 */
package com.zalsabex.ui.view.proxyauth;

import android.content.Intent;
import android.view.View;

final class CancelClickListener
        implements View.OnClickListener
{

    final BTProxyPermissionAuthView view;

    CancelClickListener(BTProxyPermissionAuthView proxyPermissionAuthView)
    {
        super();
        view = proxyPermissionAuthView;
    }

    public final void onClick(View view2)
    {
        Intent intent = new Intent();
        view.getActivity().setResult(0xb8, intent);
        view.finishActivity();
    }
}

/*
 * Final main-thread step of restoring a stored account: hides the splash spinner, then hands the
 * loaded account info to the account login manager with fake login turned on.
 */
package com.zalsabex.ui.view.proxyauth;

import android.view.View;

import com.zalsabex.account.AccountLoginManager;
import com.zalsabex.login.LoginManager;

final class AfterAuthRunnable
        implements Runnable
{
    final ProxyAuthRunnable proxyAuthRunnable;

    AfterAuthRunnable(ProxyAuthRunnable proxyAuthRunnable)
    {
        super();
        this.proxyAuthRunnable = proxyAuthRunnable;
    }

    public final void run()
    {
        // Only this step hides the spinner, which also unblocks the back button.
        if (proxyAuthRunnable.activity.loadingImage != null) {
            proxyAuthRunnable.activity.loadingImage.setVisibility(View.GONE);
        }
        LoginManager.getInstance().setFakeLoginEnabled(true);
        AccountLoginManager.getInstance().loginWithAccountInfo(proxyAuthRunnable.info);
    }
}

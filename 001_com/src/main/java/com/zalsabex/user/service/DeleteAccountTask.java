/*
 * Runnable scheduled by DeleteAccountProcessor that passes the stored vcode to
 * AccountLoginManager.loginWithProvider when the main thread runs it.
 */
package com.zalsabex.user.service;

import com.zalsabex.account.AccountLoginManager;

final class DeleteAccountTask implements Runnable
{
    final DeleteAccountProcessor processor;

    final String vcode;

    DeleteAccountTask(DeleteAccountProcessor processor, String vcode)
    {
        this.processor = processor;
        this.vcode = vcode;
    }

    @Override
    public final void run()
    {
        AccountLoginManager.getInstance().loginWithProvider(vcode);
    }
}

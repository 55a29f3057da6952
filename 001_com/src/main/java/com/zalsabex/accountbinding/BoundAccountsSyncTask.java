/*
 * Reconciles locally stored binding info with the server's list of bound accounts, then may start
 * a Facebook bind. A listed account with no stored info gets a new BBMyAccountBindingInfo with
 * status 1. Stored info with any other status is moved to 1 and saved. After the loop, if no
 * "facebook" info is stored while a Facebook session is active and open, it posts
 * FacebookAutoLoginTask to MainThread.
 */
package com.zalsabex.accountbinding;

import AccountBinding.BoundAccount;
import AccountBinding.BoundedAccountsResponse;

import com.zalsabex.contact.AccountBindingManager;
import com.zalsabex.facebook.SessionManager;
import com.veltenex.bean.BBMyAccountBindingInfo;
import com.veltenex.loop.MainThread;
import com.veltenex.util.AppLog;
import com.veltenex.util.StringUtils;
import com.facebook.Session;

import java.util.List;

final class BoundAccountsSyncTask implements Runnable {
    final BoundAccountsProcessor processor;
    final BoundedAccountsResponse response;

    BoundAccountsSyncTask(BoundAccountsProcessor processor, BoundedAccountsResponse response) {
        this.processor = processor;
        this.response = response;
    }

    @Override
    public final void run() {
        AccountBindingManager manager = AccountBindingManager.getInstance();

        List<BoundAccount> accounts = response.accounts;
        // A null accounts list skips reconciliation, but the Facebook check below still runs.
        if (accounts != null) {
            for (BoundAccount account : accounts) {
                AppLog.info("bind account detail account-%s provider-%s", account.account, account.provider);
                BBMyAccountBindingInfo bindInfo = manager.loadInfo(account.provider);
                if (bindInfo == null) {
                    AppLog.error("cannot find information of a bind account");
                    // The display name is decoded from the account's parameter bytes when present,
                    // and is the empty string otherwise.
                    String name = account.parameter != null ? StringUtils.decodeByteString(account.parameter) : "";
                    bindInfo = new BBMyAccountBindingInfo(account.account, account.provider, name, 1);
                    AccountBindingManager.getInstance().saveInfo(bindInfo);
                } else if (bindInfo.getBindStatus() != 1) {
                    bindInfo.setBindStatus(1);
                    AccountBindingManager.getInstance().saveInfo(bindInfo);
                }
            }
        }
        // This check runs after the loop, so a "facebook" account listed by the server is already
        // stored by now and suppresses the auto bind.
        if (AccountBindingManager.getInstance().loadInfo("facebook") == null && SessionManager.isActive() && Session.getActiveSession().isOpened()) {
            MainThread.getInstance().post(new FacebookAutoLoginTask(this));
        }
    }
}

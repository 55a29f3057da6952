/*
 * Handles auth-error events: when the event value is 1, a stored profile exists and an account is
 * current, it reads the "mobile" account binding. If that binding's account name is non-empty and
 * differs from the current account, it makes that name current, writes it into the profile and
 * logs in again with that profile.
 */
package com.zalsabex.account;

import android.text.TextUtils;

import com.zalsabex.contact.AccountBindingManager;
import com.veltenex.bean.BBMyAccountBindingInfo;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.event.Listener;
import com.veltenex.media.AccountPrefs;

final class AccountBindingListener
    implements Listener
{
    final AccountLoginManager manager;

    AccountBindingListener(AccountLoginManager accountmanager)
    {
        manager = accountmanager;
    }

    @Override
    public final void fire(Object obj)
    {
        // The cast fails with an exception if the event carries anything other than an Integer,
        // including null.
        int i = ((Integer)obj).intValue();
        BBMyInfo myInfo = AccountPrefs.loadMyInfo();
        if (myInfo != null && i == 1 && 
        		(!AccountLoginManager.currentAccount.isEmpty())) {
        	BBMyAccountBindingInfo accountBindingInfo = AccountBindingManager.getInstance().loadInfo("mobile");
        	if (accountBindingInfo != null) {
        		if ((!AccountLoginManager.currentAccount.equals(accountBindingInfo.getAccountName())) &&
        			(!TextUtils.isEmpty((accountBindingInfo.getAccountName())))) {
        			AccountLoginManager.currentAccount = (accountBindingInfo.getAccountName());
    				myInfo.setAccount(AccountLoginManager.currentAccount);
    				AccountLoginManager.loginWithAccountInfo(myInfo);
        		}
        	}
        }
    }
}

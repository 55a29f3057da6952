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
    final AccountManager2 manager;

    AccountBindingListener(AccountManager2 accountmanager)
    {
        manager = accountmanager;
    }

    @Override
    public final void fire(Object obj)
    {
        int i = ((Integer)obj).intValue();
        BBMyInfo myInfo = AccountPrefs.loadMyInfo();
        if (myInfo != null && i == 1 && 
        		(!AccountManager2.currentAccount.isEmpty())) {
        	BBMyAccountBindingInfo accountBindingInfo = AccountBindingManager.getInstance().loadInfo("mobile");
        	if (accountBindingInfo != null) {
        		if ((!AccountManager2.currentAccount.equals(accountBindingInfo.getAccountName())) &&
        			(!TextUtils.isEmpty((accountBindingInfo.getAccountName())))) {
        			AccountManager2.currentAccount = (accountBindingInfo.getAccountName());
    				myInfo.setAccount(AccountManager2.currentAccount);
    				AccountManager2.loginWithAccountInfo(myInfo);
        		}
        	}
        }
    }
}

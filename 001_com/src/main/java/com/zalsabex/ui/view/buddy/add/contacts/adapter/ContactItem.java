/*
 * Base row for the contact lists, carrying a BBLocalContactInfo through BaseItem. Subclasses
 * override the layout, binding and view type. The defaults here give layout id 0, an empty
 * onBindData, view type 4 and user id -1.
 */
package com.zalsabex.ui.view.buddy.add.contacts.adapter;

import android.view.View;

import com.veltenex.bean.BBLocalContactInfo;
import com.veltenex.ui.base.BaseItem;

/**
 * data bean for contacts list item view
 */
public class ContactItem extends BaseItem<BBLocalContactInfo>{
    public static int defaultViewType = 4;
    public static int defaultUserId = -1;

    @Override
    protected int _getViewResId() {
        return 0;
    }

    @Override
    public void onBindData(View view) {
    }

    public final BBLocalContactInfo getContactInfo() {
        return super.getData();
    }

    public int getViewType() {
        return  defaultViewType;
    }

    public int getUserId() {
        return defaultUserId;
    }
}

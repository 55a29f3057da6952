/*
 * Supplies feed items of view type 3, several pictures, by creating a BBBuzzItemMultiPicView. On
 * bind the view is refreshed only when the item is dirty or the view holds a different item.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;

public class BBBuzzItemMultiPicHost extends BBBuzzBaseItemHost {

    public static final int ITEM_VIEW_TYPE = 3;

    protected int _getViewResId() {

        return 0;
    }

    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE;
    }

    @Override
    public long getItemId() {
        return m_data.getItemId();
    }

    @Override
    public View createUI(Context context) {
        return new BBBuzzItemMultiPicView(context, getItemViewType());
    }

    public boolean isRightView(View view) {
        return (view instanceof BBBuzzItemMultiPicView);
    }

    public void onBindData(View view) {
        final BBBuzzItemMultiPicView uiView = (BBBuzzItemMultiPicView) view;
        // Compares the view's id with this item's id so a reused view always gets fresh data,
        // while an unchanged one is left alone.
        if (isDirty || (uiView.getViewId() != m_data.getItemId())) {
            uiView.setData(m_data);
            uiView.bindData();
            uiView.setFromSource(fromSource);
            isDirty = false;
        }
    }

}

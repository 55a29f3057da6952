/*
 * Supplies feed items of view type 9, shared content, by creating a BBBuzzItemContentSharingView.
 * On bind it sets data, rebinds and sets the source only when the item is dirty or the view holds
 * another item.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;

public class BBBuzzItemGameUrlSharingHost extends BBBuzzBaseItemHost{
    public static final int ITEM_VIEW_TYPE = 9;
    @Override
    public int getItemViewType()
    {
        return ITEM_VIEW_TYPE;
    }
    @Override
    public long getItemId()
    {
        return m_data.getItemId();
    }

    @Override
    public View createUI(Context context) {

        return new BBBuzzItemContentSharingView(context, getItemViewType());
    }

    public boolean isRightView(View view) {
        return (view instanceof BBBuzzItemContentSharingView);
    }

    public void onBindData(View view)
    {
        final BBBuzzItemContentSharingView uiView = (BBBuzzItemContentSharingView)view;
        // A recycled view showing another item id, or changed data, forces a rebind; otherwise the
        // existing content stays, and isDirty is reset after.
        if (isDirty || (uiView.getViewId() != m_data.getItemId()))
        {
            uiView.setData(m_data);
            uiView.bindData();
            uiView.setFromSource(fromSource);
            isDirty = false;
        }
    }

    protected int _getViewResId()
    {
        return 0;
    }

}

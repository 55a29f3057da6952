/*
 * Host for shared-link rows (view type 8). It builds a BBBuzzItemContentSharingView with this
 * type, so the view takes its plain link layout rather than the game banner layout. It rebinds
 * only when dirty or when the view's id differs from the item's.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;

public class BBBuzzItemContentSharingHost extends BBBuzzBaseItemHost {

    public static final int ITEM_VIEW_TYPE = 8;

    @Override
    protected int _getViewResId() {
        return 0;
    }

    @Override
    public long getItemId() {
        return m_data.getItemId();
    }
    
    @Override
    public void onBindData(View convertView) {
        // check for dirty data
        // only bind when the data is invalid, or the id doesn't match
        BBBuzzItemContentSharingView ct = (BBBuzzItemContentSharingView) convertView;
        if (! (isDirty || ct.getViewId() != m_data.getItemId()) )
        {
            return;
        }
        
        // setData has to come before bindData, since the view's bindData only reads what setData
        // parsed.
        ct.setData(m_data);
        ct.bindData();
        ct.setFromSource(fromSource);
        isDirty = false;
    }

    @Override
    public boolean isRightView(View v) {
        return (v instanceof BBBuzzItemContentSharingView);
    }

    @Override
    public View createUI(Context c) {
        return new BBBuzzItemContentSharingView(c, getItemViewType());
    }

    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE;
    }
}

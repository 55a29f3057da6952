/*
 * Adapter host for single-picture items. It creates a BBBuzzItemSinglePicView, accepts only views
 * of that class for reuse, and binds the item only when it is marked dirty or when the view shows
 * a different item id.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;

public class BBBuzzItemSinglePicHost extends BBBuzzBaseItemHost {
    /**
     * Must differ from the other hosts' ids so that recycled views reach the matching host.
     */
    public static final int ITEM_VIEW_TYPE = 2;

    @Override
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
        return new BBBuzzItemSinglePicView(context, this.getItemViewType());
    }

    @Override
    public boolean isRightView(View view) {
        return view instanceof BBBuzzItemSinglePicView;
    }

    @Override
    public void onBindData(View convertView) {
        BBBuzzItemSinglePicView view = (BBBuzzItemSinglePicView) convertView;

        // only re-set the data is the view is dirty or data id changed
        if(isDirty || view.getViewId() != m_data.getItemId()) {
            // setData runs before bindData because bindData reads the item the view holds.
            view.setData(m_data);
            view.bindData();
            view.setFromSource(fromSource);

            // Later binds with the same id do nothing until the host is marked dirty again.
            isDirty = false;
        }
    }
}

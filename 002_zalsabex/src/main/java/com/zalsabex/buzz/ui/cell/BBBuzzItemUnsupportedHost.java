/*
 * Host for items the list cannot render. It binds a BBBuzzItemUnsupportedView when the host is
 * dirty or the item id differs. Unlike the word, voice and picture hosts, it never passes
 * fromSource to the view.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;

public class BBBuzzItemUnsupportedHost extends BBBuzzBaseItemHost {
    /**
     * Must stay distinct from the other hosts' type ids so recycled views are not mixed up.
     */
    public static final int ITEM_VIEW_TYPE = 5;

    @Override
    public long getItemId() {
        // m_data is cast to BBBuzzItemInfo, so data of any other type throws ClassCastException.
        return ((BBBuzzItemInfo) m_data).getItemId();
    }

    @Override
    protected int _getViewResId() {
        return 0;
    }

    @Override
    public void onBindData(View convertView) {
        BBBuzzItemUnsupportedView view = (BBBuzzItemUnsupportedView) convertView;

        // only re-set the data is the view is dirty or data id changed
        if(isDirty || view.getViewId() != ((BBBuzzItemInfo) m_data).getItemId()) {
            // The view is filled only when the host is dirty or the view shows another item id.
            // Clearing the flag makes repeat binds of the same item do nothing.
            view.setData((BBBuzzItemInfo) m_data);
            view.bindData();

            isDirty = false;
        }
    }

    @Override
    public View createUI(Context context) {
        return new BBBuzzItemUnsupportedView(context, this.getItemViewType());
    }

    /**
     * This is to check if the view type is same.
     */
    @Override
    public boolean isRightView(View view) {
        return view instanceof BBBuzzItemUnsupportedView;
    }

    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE;
    }
}

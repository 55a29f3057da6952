/*
 * Host for plain word items. It creates and reuses only BBBuzzItemWordView instances and rebinds
 * when dirty or when the view shows a different item id. Each rebind runs setData, then bindData,
 * then passes fromSource.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;

public class BBBuzzItemWordHost extends BBBuzzBaseItemHost {
    /**
     * Must not collide with the other hosts' type ids, or recycled views would go to the wrong
     * host.
     */
    public static final int ITEM_VIEW_TYPE = 1;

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
        return ((BBBuzzItemInfo) m_data).getItemId();
    }

    @Override
    public View createUI(Context context) {
        return new BBBuzzItemWordView(context, this.getItemViewType());
    }

    @Override
    public boolean isRightView(View view) {
        return view instanceof BBBuzzItemWordView;
    }

    @Override
    public void onBindData(View convertView) {
        BBBuzzItemWordView view = (BBBuzzItemWordView) convertView;

        // only re-set the data is the view is dirty or data id changed
        if(isDirty || view.getViewId() != ((BBBuzzItemInfo) m_data).getItemId()) {
            view.setData((BBBuzzItemInfo) m_data);
            view.bindData();
            // Passed after bindData on every rebind, so a recycled view gets the current source.
            view.setFromSource(fromSource);
            
            isDirty = false;
        }
    }
}

/*
 * Host for forum-thread share rows (view type 11); creates a BuzzForumSharingItemView and pushes
 * the item into it, skipping the push when nothing changed.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;

public class BBBuzzForumSharingHost extends BBBuzzBaseItemHost {
    public static final int ITEM_VIEW_TYPE = 11;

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
        BuzzForumSharingItemView ct = (BuzzForumSharingItemView) convertView;
        // Example: with isDirty false and the view already showing item 42 for item 42, nothing
        // runs. If the recycled view shows item 17, setData and bindData run and isDirty drops to
        // false.
        if (! (isDirty || ct.getViewId() != m_data.getItemId()) )
        {
            return;
        }
        
        ct.setData(m_data);
        ct.bindData();
        ct.setFromSource(fromSource);
        isDirty = false;
    }

    @Override
    public boolean isRightView(View v) {
        return (v instanceof BuzzForumSharingItemView);
    }

    @Override
    public View createUI(Context c) {
        return new BuzzForumSharingItemView (c);
    }

    @Override
    public int getItemViewType() {
        return ITEM_VIEW_TYPE;
    }
}

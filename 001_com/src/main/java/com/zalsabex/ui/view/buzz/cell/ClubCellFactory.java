/*
 * Adapter for club-share cells in the daily item list. createUI builds a ClubShareItemView,
 * isRightView accepts only that class for reuse, and onBindData fills the view from m_data but
 * skips the work when nothing is dirty and the view already shows this item id.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.view.View;

public final class ClubCellFactory extends BBDLItemAdapter
{
    @Override
    public final long getItemId()
    {
        return m_data.getItemId();
    }

    @Override
    protected final int _getViewResId()
    {
        return 0;
    }

    @Override
    public final void onBindData(View view)
    {
        ClubShareItemView clubShareItemView = (ClubShareItemView) view;
        if(!dirty && clubShareItemView.getViewId() == m_data.getItemId())
            return;
        // setData must run before bind, because bind reads the club fields that setData fills.
        clubShareItemView.setData(m_data);
        clubShareItemView.bind();
        clubShareItemView.setFromSource(sourceType);
        dirty = false;
    }

    @Override
    public final boolean isRightView(View view)
    {
        return view instanceof ClubShareItemView;
    }

    @Override
    public final View createUI(Context context)
    {
        return new ClubShareItemView(context, getItemViewType());
    }

    @Override
    public final int getItemViewType()
    {
        return 10;
    }
}

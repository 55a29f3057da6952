/*
 * Binds list rows whose item type has no dedicated cell. createUI builds a
 * BBBuzzItemUnsupportedView, isRightView accepts only that class, and onBindData pushes the
 * inherited m_data into it.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;
import android.view.View;

public class BBBuzzItemUnsupportedHost extends BBBuzzBaseItemHost
{
    public static final int ITEM_VIEW_TYPE = 5;

    @Override
    protected int _getViewResId()
    {
        return 0;
    }

    @Override
    public void onBindData(View v)
    {
        BBBuzzItemUnsupportedView view = (BBBuzzItemUnsupportedView)v;
        // A recycled view that already shows this item id is left alone unless isDirty is set.
        // Clearing isDirty afterwards makes the next bind of the same item do nothing.
        if (isDirty || (view.getViewId() != m_data.getItemId()))
        {
            view.setData(m_data);
            view.bindData();
            isDirty = false;
        }
    }
    
	@Override
	public long getItemId() {
		return m_data.getItemId();
	}

    @Override
    public View createUI(Context context)
    {
        return new BBBuzzItemUnsupportedView(context, getItemViewType());
    }

    @Override
    public boolean isRightView(View v)
    {
        return v instanceof BBBuzzItemUnsupportedView;
    }

    @Override
    public int getItemViewType()
    {
        return ITEM_VIEW_TYPE;
    }
}

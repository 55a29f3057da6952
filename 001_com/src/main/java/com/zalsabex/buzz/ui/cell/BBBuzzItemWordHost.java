/*
 * Host for the text row type 1. createUI builds a BBBuzzItemWordView, isRightView accepts only
 * that class, and onBindData copies the inherited m_data and fromSource into it.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;
import android.view.View;

public class BBBuzzItemWordHost extends BBBuzzBaseItemHost
{

    public static final int ITEM_VIEW_TYPE = 1;
    
    @Override
    protected int _getViewResId()
    {
        return 0;
    }
    
    @Override
    public int getItemViewType()
    {
        return ITEM_VIEW_TYPE;
    }
	
	@Override
	public long getItemId() {
		return m_data.getItemId();
	}

    @Override
    public View createUI(Context context)
    {
        return new BBBuzzItemWordView(context, getItemViewType());
    }

    @Override
    public boolean isRightView(View v)
    {
        return v instanceof BBBuzzItemWordView;
    }

    @Override
    public void onBindData(View v)
    {
        BBBuzzItemWordView view = (BBBuzzItemWordView) v;
        // Skips the bind for a recycled view that already shows this item id unless isDirty is
        // set. isDirty is cleared afterwards, so repeated binds of the same item do nothing.
        if (isDirty || view.getViewId() != m_data.getItemId())
        {
            view.setData(m_data);
            view.bindData();
            view.setFromSource(fromSource);
            isDirty = false;
        }
    }
}

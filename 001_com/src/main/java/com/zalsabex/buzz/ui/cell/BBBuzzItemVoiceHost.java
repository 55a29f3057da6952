/*
 * Host for voice-note rows, view type 4. createUI builds a BBBuzzItemVoiceView, isRightView
 * accepts only that class, and onBindData copies m_data and the inherited fromSource value into
 * it.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;
import android.view.View;

public class BBBuzzItemVoiceHost extends BBBuzzBaseItemHost
{
    public static final int ITEM_VIEW_TYPE = 4;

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
    public long getItemId()
    {
        return m_data.getItemId();
    }

    @Override
    public View createUI(Context context)
    {
        return new BBBuzzItemVoiceView(context, getItemViewType());
    }

    @Override
    public boolean isRightView(View v)
    {
        return v instanceof BBBuzzItemVoiceView;
    }

    @Override
    public void onBindData(View v)
    {
        BBBuzzItemVoiceView view = (BBBuzzItemVoiceView) v;
        // Rebinds only when marked dirty or when the recycled view holds another item id.
        // setFromSource runs after bindData and inside the same guard.
        if (isDirty || view.getViewId() != m_data.getItemId())
        {
            view.setData(m_data);
            view.bindData();
            view.setFromSource(fromSource);
            isDirty = false;
        }
    }
}

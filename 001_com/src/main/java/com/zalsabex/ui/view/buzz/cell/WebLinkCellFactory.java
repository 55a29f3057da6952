/*
 * Adapter for web-link cells. createUI builds a WebLinkItemView, isRightView accepts only that
 * class, and onBindData refills the view from m_data unless nothing is dirty and the view already
 * shows this item id.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.view.View;

public final class WebLinkCellFactory extends BBDLItemAdapter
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
        WebLinkItemView webLinkItemView = (WebLinkItemView) view;
        if(!dirty && webLinkItemView.getViewId() == m_data.getItemId())
            return;
        webLinkItemView.setData(m_data);
        webLinkItemView.bind();
        webLinkItemView.setFromSource(sourceType);
        dirty = false;
    }

    @Override
    public final boolean isRightView(View view)
    {
        return view instanceof WebLinkItemView;
    }

    @Override
    public final View createUI(Context context)
    {
        // View type 8 reaches the view constructor through getItemViewType.
        return new WebLinkItemView(context, getItemViewType());
    }

    @Override
    public final int getItemViewType()
    {
        return 8;
    }
}

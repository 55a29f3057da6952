/*
 * Adapter for forum-share cells. createUI builds a ForumShareItemView, isRightView accepts only
 * that class, and onBindData refills the view from m_data unless nothing is dirty and the view
 * already shows this item id.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.view.View;

public final class ForumShareCellFactory extends BBDLItemAdapter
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
        ForumShareItemView forumShareItemView = (ForumShareItemView) view;
        if(!dirty && forumShareItemView.getViewId() == m_data.getItemId())
            return;
        forumShareItemView.setData(m_data);
        forumShareItemView.bind();
        forumShareItemView.setFromSource(sourceType);
        dirty = false;
    }

    @Override
    public final boolean isRightView(View view)
    {
        return view instanceof ForumShareItemView;
    }

    @Override
    public final View createUI(Context context)
    {
        // No view type is passed here; the view hands 11 to its base itself, the same value
        // getItemViewType returns.
        return new ForumShareItemView(context);
    }

    @Override
    public final int getItemViewType()
    {
        return 11;
    }
}

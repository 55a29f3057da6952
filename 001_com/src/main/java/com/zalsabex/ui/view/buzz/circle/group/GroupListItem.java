package com.zalsabex.ui.view.buzz.circle.group;

import android.content.Context;
import android.view.View;

import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.ui.base.BaseItem;

/**
 * Picker row for one discussion. It builds a GroupItemView in code and tags it with the discussion
 * id on bind. When the discussion is known but its info is not valid, it requests the info
 * together with a refresh task, and updateView redraws the row only while the tag still holds that
 * id.
 */
public final class GroupListItem extends BaseItem<DiscussionHolder>
{
    @Override
    public final boolean isRightView(final View view) {
        return view instanceof GroupItemView;
    }
    
    @Override
    protected final int _getViewResId() {
        // Returns 0 because there is no layout resource; createUI builds the view in code.
        return 0;
    }
    
    @Override
    public final View createUI(final Context context) {
        return (View)new GroupItemView(context);
    }
    
    @Override
    public final int getItemViewType() {
        return 0;
    }
    
    @Override
    public final void onBindData(final View view) {
        final GroupItemView groupItemView = (GroupItemView)view;
        groupItemView.setTag((Object)this.m_data.getDiscussionIdValue());
        if (!this.m_data.isValid() && DiscussionInfoManager.getInstance().containsDiscussion(Long.valueOf(this.m_data.getDiscussionIdValue()))) {
            DiscussionInfoManager.getInstance().requestDiscussionInfo(this.m_data.getDiscussionIdValue(), (Runnable)new GroupItemRefreshTask(this, groupItemView));
        }
        this.updateView(groupItemView);
    }
    
    final void updateView(final GroupItemView groupItemView) {
        // Guards reused rows: if the view has since been bound to another discussion, its tag
        // differs and the late refresh is dropped.
        if (groupItemView.getTag() != null && groupItemView.getTag().equals((Object)this.m_data.getDiscussionIdValue())) {
            groupItemView.bind(this.m_data);
        }
    }
}

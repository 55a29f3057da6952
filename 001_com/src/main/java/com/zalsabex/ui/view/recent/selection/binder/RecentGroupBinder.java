/*
 * Binds one group entry in the recent multi-select list: it reports view type 2, accepts only
 * group rows for reuse, and fills a group row with the group name.
 */
package com.zalsabex.ui.view.recent.selection.binder;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.contact.item.GroupItem;
import com.zalsabex.ui.view.recent.selection.view.BBRecentMultiSelectGroupView;
import com.zalsabex.ui.view.selection.noresult.AbstractNoResultItem;

public final class RecentGroupBinder extends AbstractNoResultItem {
    @Override
    public final int getItemViewType() {
        return 2;
    }

    @Override
    public final boolean isRightView(View view) {
        return view instanceof BBRecentMultiSelectGroupView;
    }

    @Override
    public final View createUI(Context context) {
        return new BBRecentMultiSelectGroupView(context);
    }

    @Override
    public final void onBindData(View view) {
        BBRecentMultiSelectGroupView item = (BBRecentMultiSelectGroupView) view;
        GroupItem group = (GroupItem) m_data;
        item.setName(group.getGroup().getName());
        // The group id itself is passed as the avatar value, and the group row's setAvatar hands
        // it on to its group avatar control as a group id.
        item.setAvatar(group.getGroup().getGroupId());
    }
}

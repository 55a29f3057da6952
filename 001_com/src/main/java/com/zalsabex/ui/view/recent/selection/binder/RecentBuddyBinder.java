/*
 * Binds one buddy entry in the recent multi-select list: it reports view type 1, accepts only
 * buddy rows for reuse, builds a new buddy row and fills it with the buddy's display name and the
 * avatar id from its user info.
 */
package com.zalsabex.ui.view.recent.selection.binder;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.zalsabex.ui.view.recent.selection.view.BBRecentMultiSelectBuddyView;
import com.zalsabex.ui.view.selection.noresult.AbstractNoResultItem;

public final class RecentBuddyBinder extends AbstractNoResultItem {
    @Override
    public final int getItemViewType() {
        return 1;
    }

    @Override
    public final boolean isRightView(View view) {
        return view instanceof BBRecentMultiSelectBuddyView;
    }

    @Override
    public final View createUI(Context context) {
        return new BBRecentMultiSelectBuddyView(context);
    }

    @Override
    public final void onBindData(View view) {
        BBRecentMultiSelectBuddyView item = (BBRecentMultiSelectBuddyView) view;
        // The held data must be a BuddyItem; any other type makes this cast throw
        // ClassCastException.
        BuddyItem buddy = (BuddyItem) m_data;
        item.setName(buddy.getBuddyInfo().getDisplayName());
        item.setAvatar(buddy.getBuddyInfo().getUserInfo().getAvatar());
    }
}

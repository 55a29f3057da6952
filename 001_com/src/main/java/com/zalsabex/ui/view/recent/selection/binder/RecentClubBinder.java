/*
 * Binds one club entry in the recent multi-select list: it reports view type 3, accepts only club
 * rows for reuse, and fills a club row with the club's name and its icon id as the avatar.
 */
package com.zalsabex.ui.view.recent.selection.binder;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.contact.item.ClubItem;
import com.zalsabex.ui.view.recent.selection.view.BBRecentMultiSelectClubView;
import com.zalsabex.ui.view.selection.noresult.AbstractNoResultItem;

public final class RecentClubBinder extends AbstractNoResultItem {
    @Override
    public final int getItemViewType() {
        return 3;
    }

    @Override
    public final boolean isRightView(View view) {
        return view instanceof BBRecentMultiSelectClubView;
    }

    @Override
    public final View createUI(Context context) {
        return new BBRecentMultiSelectClubView(context);
    }

    @Override
    public final void onBindData(View view) {
        BBRecentMultiSelectClubView item = (BBRecentMultiSelectClubView) view;
        // A data item that is not a ClubItem makes this cast throw ClassCastException.
        ClubItem club = (ClubItem) m_data;
        item.setName(club.getClub().getName());
        item.setAvatar(club.getClub().getIcon());
    }
}

package com.zalsabex.club.ui.buzz.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.buzz.ui.view.BTBuzzNotificationItemView;
import com.zalsabex.club.data.buzz.BTClubBuzzItem;
import com.zalsabex.club.data.buzz.BTClubBuzzMyMessageItem;
import com.zalsabex.club.ui.buzz.notification.BTClubBuzzNotificationActivity;

/**
 * List cell showing the club's unread buzz notifications; view type 9 has no entry in
 * BTClubBuzzHostMapping.
 */
public class BTBuzzNotificationItemHost extends BTClubBuzzBaseItemHost {

    @Override
    public View createUI(Context context) {
        return new BTBuzzNotificationItemView(context);
    }

    @Override
    public boolean isRightView(View view) {
        return view instanceof BTBuzzNotificationItemView;
    }

    @Override
    public void onBindData(final View view) {
        final BTClubBuzzItem data = (BTClubBuzzItem) getData();
        final BTBuzzNotificationItemView itemView = (BTBuzzNotificationItemView) view;
        final int unreadCount = BTClubBuzzMyMessageItem.getUnreadCount(data.getClubId());
        if (unreadCount != 0) {
            // A nonzero unread count is taken to mean a recent unread item exists for this club.
            itemView.setMessage(BTClubBuzzMyMessageItem.getRecentUnreadItem(data.getClubId()).getUserId(),
                    unreadCount);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BTClubBuzzNotificationActivity.showUnreadNotification(itemView.getContext(), data.getClubId());
                }
            });
        }
    }

    @Override
    public int getItemViewType() {
        return 9;
    }
}

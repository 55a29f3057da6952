package com.zalsabex.club.ui.buzz.notification;

import android.view.View;

import com.zalsabex.club.data.buzz.BTClubBuzzMyMessageItem;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.ui.buzz.BTClubBuzzDetailActivity;

/**
 * A tap on a notification row opens the club post it is about.
 */
class BTClubBuzzNotificationView$BTClubBuzzNotificationAdapter$ItemClickListener implements View.OnClickListener
{
    final BTClubBuzzNotificationView$BTClubBuzzNotificationAdapter adapter;
    final BTClubBuzzMyMessageItem item;

    BTClubBuzzNotificationView$BTClubBuzzNotificationAdapter$ItemClickListener(
            BTClubBuzzNotificationView$BTClubBuzzNotificationAdapter adapter, BTClubBuzzMyMessageItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v)
    {
        // The post key is the one DBClubBuzzPost builds from the club and buzz ids.
        String postKey = new DBClubBuzzPost(item.getBuzzId(), item.getClubId()).getId();
        BTClubBuzzDetailActivity.showPost(v.getContext(), postKey);
    }
}

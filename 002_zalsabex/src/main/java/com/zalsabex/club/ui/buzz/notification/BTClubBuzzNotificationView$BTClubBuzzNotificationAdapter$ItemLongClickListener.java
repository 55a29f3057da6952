package com.zalsabex.club.ui.buzz.notification;

import android.view.View;

import com.zalsabex.club.data.buzz.BTClubBuzzMyMessageItem;

/**
 * A long press on a notification row offers to delete it.
 */
class BTClubBuzzNotificationView$BTClubBuzzNotificationAdapter$ItemLongClickListener implements View.OnLongClickListener
{
    final BTClubBuzzNotificationView$BTClubBuzzNotificationAdapter adapter;
    final BTClubBuzzMyMessageItem item;

    BTClubBuzzNotificationView$BTClubBuzzNotificationAdapter$ItemLongClickListener(
            BTClubBuzzNotificationView$BTClubBuzzNotificationAdapter adapter, BTClubBuzzMyMessageItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v)
    {
        adapter.notificationView.showDeletePopUp(v, item);
        return true;
    }
}

/*
 * Acts on the delete entry of a row's popup menu. It removes the stored item whatever the tag,
 * then reloads the list through updateMessage and refreshes the adapter so the row disappears.
 */
package com.zalsabex.club.ui.buzz.notification;

import com.zalsabex.club.data.buzz.BTClubBuzzMyMessageItem;
import com.veltenex.ui.control.MenuItemListener;

class BTClubBuzzNotificationView$BuzzPopupFullScreenMenuCallback implements MenuItemListener
{
    final BTClubBuzzNotificationView notificationView;
    BTClubBuzzMyMessageItem item;

    public BTClubBuzzNotificationView$BuzzPopupFullScreenMenuCallback(BTClubBuzzNotificationView view, BTClubBuzzMyMessageItem item)
    {
        super();
        notificationView = view;
        this.item = item;
    }

    public void onMenuItemClick(Object tag)
    {
        item.remove();
        notificationView.updateMessage();
        notificationView.mAdapter.notifyDataSetChanged();
    }
}

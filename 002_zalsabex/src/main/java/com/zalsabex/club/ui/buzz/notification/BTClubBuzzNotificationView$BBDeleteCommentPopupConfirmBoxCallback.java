/*
 * Handles the button result of a confirmation popup for the notification view. When the result is
 * false, it clears the club's stored messages, swaps in an empty list and tells the adapter to
 * redraw, so the list shows nothing.
 */
package com.zalsabex.club.ui.buzz.notification;

import com.zalsabex.club.data.buzz.BTClubBuzzMyMessageItem;
import com.veltenex.ui.control.ConfirmBoxCallback;

import java.util.ArrayList;

class BTClubBuzzNotificationView$BBDeleteCommentPopupConfirmBoxCallback implements ConfirmBoxCallback
{
    final BTClubBuzzNotificationView notificationView;

    BTClubBuzzNotificationView$BBDeleteCommentPopupConfirmBoxCallback(BTClubBuzzNotificationView view)
    {
        super();
        notificationView = view;
    }

    public void onBBPopupConfirmBoxButtonClicked(boolean confirm)
    {
        if(!confirm)
        {
            BTClubBuzzMyMessageItem.clearMessages(notificationView.mClubId);
            notificationView.mMyMessages = new ArrayList<BTClubBuzzMyMessageItem>();
            notificationView.mAdapter.notifyDataSetChanged();
        }

    }
}

/*
 * Rebuilds the list rows from the view's notifications and skips any whose user is known to be
 * banned. It then marks bar notifications as read and refreshes the view's badge.
 */
package com.zalsabex.bars.ui.notification;

import com.zalsabex.bars.orm.bean.DBBarNotification;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.ContactManager;
import com.veltenex.media.UnreadManager;
import com.veltenex.ui.base.BaseListAdapter;

class BTBarNotificationListViewSection extends BaseListAdapter<BTBarNotificationItemHost>
{
    final BTBarNotificationView notificationView;
    BTBarNotificationListViewSection(BTBarNotificationView notificationView)
    {
        this.notificationView = notificationView;
    }

    @Override
    public void reset()
    {
        super.reset();
        for (DBBarNotification notification : notificationView.notifications)
        {
            // A notification with no user id is always kept, and so is one whose user info loads
            // as null.
            if (notification.getUserId() != null)
            {
                BBUserInfo userInfo = ContactManager.getInstance().loadUserInfo(notification.getUserId());
                if (userInfo != null && userInfo.isUserBanned())
                {
                    continue;
                }
            }

            BTBarNotificationItemHost host = new BTBarNotificationItemHost();
            host.setData(notification);
            m_hostList.add(host);
        }

        // set notification read
        UnreadManager.getInstance().clearSession(UnreadManager.barNotiKey);
        // This runs after the unread session is cleared, so the badge is recounted from the read
        // state.
        notificationView.updateBadgeCount();
    }
}

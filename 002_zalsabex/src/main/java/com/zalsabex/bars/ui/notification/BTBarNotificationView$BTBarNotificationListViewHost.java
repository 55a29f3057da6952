/*
 * Connects a list presenter to a notification view by creating the adapter, which reads back
 * through this host, and then the section that turns the view's notifications into rows.
 */
package com.zalsabex.bars.ui.notification;

import com.veltenex.ui.base.ListViewPresenter;

class BTBarNotificationView$BTBarNotificationListViewHost extends ListViewPresenter
{
    final BTBarNotificationView notificationView;
    public BTBarNotificationView$BTBarNotificationListViewHost(BTBarNotificationView notificationView)
    {
        this.notificationView = notificationView;
        
        m_adapter = new BTBarNotificationView$BTBarNotificationListViewHost$BTBarNotificationListViewAdapter(this);
        m_section = notificationView.new BTBarNotificationListViewSection();
    }
}

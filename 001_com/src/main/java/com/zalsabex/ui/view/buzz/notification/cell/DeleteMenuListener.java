/*
 * Menu callback that fires the delete-message event for the cell's notification, ignoring which
 * menu item or tag was chosen.
 */
package com.zalsabex.ui.view.buzz.notification.cell;

import com.veltenex.core.event.BuzzEvents;
import com.veltenex.ui.control.MenuItemListener;

final class DeleteMenuListener implements MenuItemListener
{
    final DailyNotificationCell cell;
    
    DeleteMenuListener(DailyNotificationCell _cell)
    {
        cell = _cell;
    }

    @Override
    public final void onMenuItemClick(Object tag)
    {
        // Reads notificationId at click time, so it uses the id from the cell's latest bind.
        BuzzEvents.getInstance().navigationEvents.getDeleteMessage().fire(Long.valueOf(cell.notificationId));
    }
}

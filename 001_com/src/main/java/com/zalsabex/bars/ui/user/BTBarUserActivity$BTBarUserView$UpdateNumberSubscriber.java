/*
 * Passes the type and count from an UpdateNumberEvent to the tab host, then reloads the tabs so
 * the new number is shown.
 */
package com.zalsabex.bars.ui.user;

import com.zalsabex.bars.event.UpdateNumberEvent;
import com.veltenex.notification.bus.BusEvent;
import com.veltenex.notification.bus.EventSubscriber;

class BTBarUserActivity$BTBarUserView$UpdateNumberSubscriber extends EventSubscriber
{
    final BTBarUserActivity$BTBarUserView userView;

    BTBarUserActivity$BTBarUserView$UpdateNumberSubscriber(BTBarUserActivity$BTBarUserView view)
    {
        super();
        this.userView = view;
    }

    @Override
    public void onEvent(BusEvent busEvent)
    {
        // Unlike the create and delete subscribers, this one has no signed-in user check, so any
        // user's view applies the update.
        if (busEvent instanceof UpdateNumberEvent)
        {
            UpdateNumberEvent updateNumberEvent = (UpdateNumberEvent) busEvent;
            this.userView.host.updateNumber(updateNumberEvent.type, updateNumberEvent.number);
            this.userView.tabView.reload();
        }
    }
}

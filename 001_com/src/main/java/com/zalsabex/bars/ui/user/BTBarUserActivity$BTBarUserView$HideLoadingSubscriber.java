/*
 * Hides the view's loading display on any event it receives, without checking the event's type or
 * which user the view belongs to.
 */
package com.zalsabex.bars.ui.user;

import com.veltenex.notification.bus.BusEvent;
import com.veltenex.notification.bus.EventSubscriber;

class BTBarUserActivity$BTBarUserView$HideLoadingSubscriber extends EventSubscriber
{
    final BTBarUserActivity$BTBarUserView userView;

    BTBarUserActivity$BTBarUserView$HideLoadingSubscriber(BTBarUserActivity$BTBarUserView view)
    {
        super();
        this.userView = view;
    }

    @Override
    public void onEvent(BusEvent busEvent)
    {
        this.userView._hideOp();
    }
}

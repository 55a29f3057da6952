/*
 * Shows the view's loading display through _displayOp on any event it receives, without checking
 * the event type or which user the view is for.
 */
package com.zalsabex.bars.ui.user;

import com.veltenex.notification.bus.BusEvent;
import com.veltenex.notification.bus.EventSubscriber;

class BTBarUserActivity$BTBarUserView$ShowLoadingSubscriber extends EventSubscriber
{
    final BTBarUserActivity$BTBarUserView userView;

    BTBarUserActivity$BTBarUserView$ShowLoadingSubscriber(BTBarUserActivity$BTBarUserView view)
    {
        super();
        this.userView = view;
    }

    @Override
    public void onEvent(BusEvent busEvent)
    {
        this.userView._displayOp("", false);
    }
}

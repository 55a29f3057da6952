/*
 * Callback for a confirm box that fires the deleting-post event with the host item's id when the
 * box reports false.
 */
package com.zalsabex.ui.view.buzz.timeline.cell;

import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.core.event.BuzzEvents;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class DeleteConfirmListener
    implements ConfirmBoxCallback
{
    final BBDLTimeLineBuddyItemHost host;

    private DeleteConfirmListener(BBDLTimeLineBuddyItemHost itemHost)
    {
        host = itemHost;
    }

    DeleteConfirmListener(BBDLTimeLineBuddyItemHost itemHost, byte marker)
    {
        this(itemHost);
    }

    public final void onBBPopupConfirmBoxButtonClicked(boolean flag)
    {
        // A true result does nothing; only false triggers the event.
        if (!flag)
        {
            BuzzEvents.getInstance().navigationEvents.getDeletingPost().fire(Long.valueOf(host.m_data.getItemId()));
        }
    }
}

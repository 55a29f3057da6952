/*
 * Click handler that fires the navigate-to-item event, carrying the id of the host's data item.
 */
package com.zalsabex.ui.view.buzz.timeline.cell;

import android.view.View;

import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.core.event.BuzzEvents;

final class DeleteItemClickListener implements View.OnClickListener
{
    final BBDLTimeLineBuddyItemHost host;

    DeleteItemClickListener(BBDLTimeLineBuddyItemHost itemHost)
    {
        host = itemHost;
    }

    public final void onClick(View view)
    {
        // The id is read at click time, so it follows whatever m_data holds at that moment.
        BuzzEvents.getInstance().navigationEvents.getNavigateToItem().fire(Long.valueOf(host.m_data.getItemId()));
    }
}

/*
 * Click handler for a comment notification row that asks the navigation events to open the item
 * the comment belongs to, using the item id captured when the row was bound.
 */
package com.zalsabex.ui.view.buzz.notification.cell;

import android.view.View;

import com.veltenex.core.event.BuzzEvents;

/**
 * Holds the item id fixed at bind time, so a later rebind of the cell gets a new listener instead
 * of changing this one.
 */
final class CommentClickListener implements View.OnClickListener
{
    final DailyNotificationCell cell;
    final long itemId;
    
    CommentClickListener(DailyNotificationCell _cell, long _itemId)
    {
        cell = _cell;
        itemId = _itemId;
    }

    @Override
    public final void onClick(View v)
    {
        BuzzEvents.getInstance().navigationEvents.getNavigateToItem().fire(Long.valueOf(itemId));
    }
}

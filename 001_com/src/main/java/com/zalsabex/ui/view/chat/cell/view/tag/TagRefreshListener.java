/*
 * Rebuilds a BBChatTagContainer when a location event lists its user: fire clears the row and
 * calls bind with the stored user id and timestamp.
 */
package com.zalsabex.ui.view.chat.cell.view.tag;

import android.content.Context;

import com.veltenex.event.Listener;

import java.util.List;

final class TagRefreshListener implements Listener
{
    final BBChatTagContainer container;

    TagRefreshListener(BBChatTagContainer container)
    {
        this.container = container;
    }

    @Override
    public final void fire(Object inData)
    {
        if (container.contextRef != null)
        {
            Context context = container.contextRef.get();
            // The int userId is boxed to Integer for contains, so only lists of Integer ids can
            // match. Events are ignored once the context has been collected.
            if (context != null && inData != null && (inData instanceof List<?>) && ((List<?>) inData).contains(container.userId))
            {
                container.removeAllViews();
                container.bind(container.userId, context, container.timestamp);
            }
        }
    }
}

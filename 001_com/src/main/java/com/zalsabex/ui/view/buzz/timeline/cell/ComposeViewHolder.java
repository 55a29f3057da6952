/*
 * Holds the date text views and the timeline background of one compose cell, plus the item that
 * created it.
 */
package com.zalsabex.ui.view.buzz.timeline.cell;

import android.view.View;
import android.widget.TextView;

final class ComposeViewHolder
{
    TextView day;
    View background;
    TextView month;
    final ComposeTimelineItem owner;

    private ComposeViewHolder(ComposeTimelineItem item)
    {
        owner = item;
    }

    ComposeViewHolder(ComposeTimelineItem item, byte marker)
    {
        this(item);
    }
}

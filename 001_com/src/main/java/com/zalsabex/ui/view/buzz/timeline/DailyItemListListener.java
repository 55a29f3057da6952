/*
 * Handles the bus event that says list items are ready for a RequestId. Any buffered postIds are
 * added to the timeline as items and the buffer is cleared, then the view is redrawn. For the
 * current load-more request, the footer is closed and an empty buffer marks the end. For the
 * first-page request, the refresh timeout is cancelled and the spinner finished. Events whose data
 * is not a RequestId are ignored.
 */
package com.zalsabex.ui.view.buzz.timeline;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.model.RequestId;

final class DailyItemListListener extends MainThreadSubscriber
{

    final BuzzTimelineController timeline;

    DailyItemListListener(BuzzTimelineController timeline)
    {
        this.timeline = timeline;
    }

    @Override
    public final void onEvent(BusEvent e)
    {
        if (e == null || e.data == null || !(e.data instanceof RequestId))
        {
            return;
        }

        RequestId requestId = (RequestId) e.data;

        boolean forceMarkReachEnd = false;

        if (timeline.postIds != null && timeline.postIds.size() > 0)
        {
            // Automatic change notifications are switched off before the batch is added.
            // updateView below notifies the adapter explicitly.
            timeline.adapter.setNotifyOnChange(false);
            timeline.items.addItemsByIds(timeline.postIds);
            timeline.postIds.clear();
        }
        else
        {
            // An empty buffer means this response brought nothing new; only a load-more response
            // acts on it.
            forceMarkReachEnd = true;
        }

        timeline.updateView();

        if (requestId.equals(timeline.loadMoreRequest))
        {
            timeline.listView.finishLoadMore();
            timeline.cancelRefreshTask();

            if (forceMarkReachEnd)
            {
                timeline.items.markReachedEnd();
            }

            if (timeline.items.isReachedEnd())
            {
                timeline.listView.showEndLine();
            }
        }
        if (requestId.equals(timeline.firstPageRequest))
        {
            timeline.cancelRefreshTask();
            timeline.listView.finishRefresh();
        }
    }
}

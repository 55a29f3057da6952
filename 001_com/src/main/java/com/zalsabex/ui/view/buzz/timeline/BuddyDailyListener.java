/*
 * Handles the bus event that carries a LifeItemLoadState for the timeline's current first-page or
 * load-more request. It moves the list cursor forward, buffers the returned post ids in the
 * controller's postIds, and decides whether paging has ended. The ids only become list items
 * later, when DailyItemListListener adds them. A null event or payload, or a position that is not
 * positive, stops the wait by redrawing the view and cancelling both timeout tasks.
 */
package com.zalsabex.ui.view.buzz.timeline;

import java.util.ArrayList;
import java.util.List;

import com.veltenex.dailylife.LifeItemLoadState;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.model.RequestId;

final class BuddyDailyListener extends MainThreadSubscriber
{

    final BuzzTimelineController timeline;

    BuddyDailyListener(BuzzTimelineController timeline)
    {
        this.timeline = timeline;
    }

    @Override
    public final void onEvent(BusEvent e)
    {
        if (e != null && e.data != null)
        {
            LifeItemLoadState result = (LifeItemLoadState) e.data;
            RequestId requestId = result.getRequest();
            // A response whose request id matches neither outstanding request is stale and is
            // dropped. A null request id is not filtered here.
            if (requestId != null && !requestId.equals(timeline.firstPageRequest) && !requestId.equals(timeline.loadMoreRequest))
                return;

            // set cursor base on load type
            if (requestId != null && result.getCursor() != null)
            {
                if (requestId.equals(timeline.firstPageRequest) || requestId.equals(timeline.loadMoreRequest))
                {
                    List<Long> postIds = result.getIds();
                    // The cursor's post id is the last id in the page: ids [7, 9, 12] give 12. A
                    // null or empty list keeps PageCursor.noPosition.
                    long postId = PageCursor.noPosition;
                    if( postIds != null && postIds.size() > 0 )
                        postId = postIds.get(postIds.size() - 1);
                    
                    timeline.items.setCursor(result.getCursor(), postId);
                }
            }

            // A positive position means the page returned ids. They are appended to postIds, and
            // the list is created first if a refresh has set it to null.
            if (result.getPosition() > 0)
            {
                if (timeline.postIds == null)
                {
                    timeline.postIds = new ArrayList<Long>(result.getIds());
                }
                else
                {
                    timeline.postIds.addAll(result.getIds());
                }

                // A position under 20 is treated as a short, final page. For example, 12 marks the
                // end and hides the loading footer, while 20 or more keeps the footer for another
                // page.
                if (result.getPosition() < 20)
                {
                    timeline.items.markReachedEnd();
                    timeline.listView.hideLoadingMore();
                }
                else
                {
                    timeline.listView.showLoadingMore();
                }
            }
            else
            {
                // Zero or less means nothing more to load, so the end is marked and the pending
                // timeouts are dropped.
                timeline.items.markReachedEnd();
                timeline.updateView();
                timeline.cancelRefreshTask();
                timeline.cancelLoadMoreTask();
            }
        }
        else
        {
            // A missing event or payload closes the wait like an empty page, but does not mark the
            // end.
            timeline.updateView();
            timeline.cancelRefreshTask();
            timeline.cancelLoadMoreTask();
        }
    }
}

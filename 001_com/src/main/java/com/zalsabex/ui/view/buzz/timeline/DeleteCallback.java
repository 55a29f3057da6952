/*
 * On a deleting-post event with a Long item id, the item leaves the list and the view is redrawn
 * at once. Then a new request id is mapped to the item before the delete request is sent under
 * that id. A null payload is ignored.
 */
package com.zalsabex.ui.view.buzz.timeline;

import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.DailyLifeRequests;
import com.veltenex.event.Listener;
import com.veltenex.model.RequestId;

final class DeleteCallback implements Listener
{

    final BuzzTimelineController timeline;

    DeleteCallback(BuzzTimelineController timeline)
    {
        this.timeline = timeline;
    }

    @Override
    public final void fire(Object data)
    {
        if (data != null)
        {
            long itemId = (Long) data;
            timeline.items.removeItem(itemId);
            timeline.updateView();
            RequestId requestId = new RequestId();
            DailyLifeManager.getInstance().mapPostToItem(requestId.getValue(), itemId);
            DailyLifeRequests.getInstance().deleteDailyItem(requestId, itemId);
        }
    }
}

/*
 * Handles load results whose data is an int array, with index 0 as a count and index 1 as a case
 * from 1 to 3. Case 1 redraws the page whenever the count is positive. Cases 2 and 3 redraw only
 * while the model holds 20 items or fewer. Otherwise case 3 posts a DelayedListRefresh to run 600
 * ms later, and any other case value does nothing.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class PostLoadEventHandler extends MainThreadSubscriber {
    final NewBuzzPage timeline;

    PostLoadEventHandler(NewBuzzPage timeline) {
        this.timeline = timeline;
    }

    @Override
    public final void onEvent(BusEvent msg) {
        if (msg != null) {
            final int[] data = (int[]) msg.data;
            int itemCount;
            switch (data[1]) {
                case 1:
                    itemCount = data[0];
                    if (itemCount > 0) {
                        NewBuzzPage.notifyDataChanged(timeline);
                    }
                    break;

                case 2:
                    itemCount = data[0];
                    if (itemCount > 0 && timeline.buzzModel.getCount() <= 20) {
                        NewBuzzPage.notifyDataChanged(timeline);
                    }
                    break;

                case 3:
                    int modelCount = timeline.buzzModel.getCount();
                    itemCount = data[0];
                    // With count 5 and 12 items in the model, the page redraws now. With count 5
                    // and 25 items, or with count 0, only the delayed refresh completion runs.
                    if (modelCount > 20 || itemCount <= 0) {
                        timeline.pullRefreshList.postDelayed(new DelayedListRefresh(this), 600L);
                        return;
                    }
                    NewBuzzPage.notifyDataChanged(timeline);
                    break;
            }
        }
    }
}

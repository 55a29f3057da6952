/*
 * Acts on NEIGHOURS_BUZZ_ITEMS events whose data is a RequestId. The id must match the owner's
 * currentId or be the "-1" id that loadNearbyBuzz posts when a whole page is stored locally. In
 * that case it turns off adapter change notification and runs BuzzListRefreshTask on the
 * background queue.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.model.RequestId;

final class ClubInfoListener extends MainThreadSubscriber {

    final BuzzNewsFeedView owner;

    ClubInfoListener(BuzzNewsFeedView host) {
        owner = host;
    }

    @Override
    public final void onEvent(BusEvent busEvent) {
        if (busEvent != null && busEvent.data != null) {
            RequestId requestId = (RequestId) busEvent.data;
            if (requestId.toDecimalString().equals(owner.currentId.toDecimalString())
                    || requestId.toDecimalString().equals("-1")) {
                owner.adapter.setNotifyOnChange(false);
                BackgroundTasks.getInstance().post(new BuzzListRefreshTask(owner));
            }
        }

    }

}

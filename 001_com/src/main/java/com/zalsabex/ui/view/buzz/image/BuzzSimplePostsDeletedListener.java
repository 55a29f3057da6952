/*
 * Closes the single-post browser when an IdListEvent's id list contains its post id; all other
 * events are ignored.
 */
package com.zalsabex.ui.view.buzz.image;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.message.IdListEvent;

import java.util.List;

final class BuzzSimplePostsDeletedListener extends MainThreadSubscriber {
    private BBBuzzImageBrowserSimpleView simpleView;

    BuzzSimplePostsDeletedListener(BBBuzzImageBrowserSimpleView simpleView) {
        super();
        this.simpleView = simpleView;
    }

    @Override
    public final void onEvent(BusEvent evt) {
        if (evt instanceof IdListEvent) {
            IdListEvent deletedIdsEvent = (IdListEvent) evt;
            List<Long> deletedIds = deletedIdsEvent.ids;

            // The post id is boxed so contains compares it by value against the list's Long
            // entries.
            if (deletedIds.contains(Long.valueOf(this.simpleView.postId))) {
                this.simpleView.finishActivity();
            }
        }
    }
}

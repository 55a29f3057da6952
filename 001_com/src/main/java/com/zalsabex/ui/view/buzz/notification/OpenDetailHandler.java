/*
 * Listener that opens the buzz detail screen for an item id, using the notification view's
 * activity.
 */
package com.zalsabex.ui.view.buzz.notification;

import com.zalsabex.ui.view.buzz.detail.BTBuzzDetailActivity;
import com.veltenex.event.Listener;

final class OpenDetailHandler implements Listener {

    final BBDLNotificationView view;

    OpenDetailHandler(BBDLNotificationView view) {
        super();
        this.view = view;
    }

    @Override
    public void fire(Object input) {
        // Input must be a non-null Long; null throws NullPointerException when unboxed.
        long itemId =  (Long)input;
        BTBuzzDetailActivity.openDetail(view.getActivity(), itemId);
    }
}

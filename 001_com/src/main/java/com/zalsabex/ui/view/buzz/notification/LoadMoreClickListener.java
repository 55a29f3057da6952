/*
 * Click listener for the footer's load-more control; it asks the list controller to append more
 * notifications from the table.
 */
package com.zalsabex.ui.view.buzz.notification;

import android.view.View;

final class LoadMoreClickListener implements View.OnClickListener {

    final NotificationListController controller;

    LoadMoreClickListener(NotificationListController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        this.controller.loadMoreItems();
    }
}

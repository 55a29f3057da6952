/*
 * Runnable queued by scheduleRefresh; it tells the adapter that items has changed, so the ListView
 * redraws its rows.
 */
package com.zalsabex.ui.view.buzz.notification;

final class RefreshListTask implements Runnable {

    final NotificationListController controller;

    RefreshListTask(NotificationListController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        this.controller.adapter.notifyDataSetChanged();
    }
}

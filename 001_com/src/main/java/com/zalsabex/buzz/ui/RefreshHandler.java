/*
 * On message 100, resizes the BBBuzzRefreshListView header to its current pullDistance;
 * SmoothScrollRunnable sends these from its worker thread, so each resize runs on the handler's
 * thread.
 */
package com.zalsabex.buzz.ui;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler extends Handler {
    final BBBuzzRefreshListView listView;

    RefreshHandler(BBBuzzRefreshListView listView) {
        this.listView = listView;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 100:
                this.listView.updateHeaderHeight(this.listView.pullDistance);
                break;
            default:
                break;
        }
    }
}

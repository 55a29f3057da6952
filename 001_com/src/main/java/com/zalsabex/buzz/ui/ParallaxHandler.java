package com.zalsabex.buzz.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Applies the current dragOffset to the header when message 100 arrives, on the thread that
 * created it.
 */
final class ParallaxHandler extends Handler {
    final ParallaxListView listView;

    ParallaxHandler(ParallaxListView listView) {
        this.listView = listView;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 100:
                this.listView.applyHeaderHeight(this.listView.dragOffset);
                break;
            default:
                break;
        }
    }
}

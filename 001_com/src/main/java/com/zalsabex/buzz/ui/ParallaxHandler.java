package com.zalsabex.buzz.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Applies a bounce-back frame's offset to the header when message 100 arrives, on the thread that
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
                // Frames of a run that a new drag or bounce-back replaced are dropped.
                if (message.arg2 == this.listView.bounceRun) {
                    this.listView.dragOffset = message.arg1;
                    this.listView.applyHeaderHeight(this.listView.dragOffset);
                }
                break;
            default:
                break;
        }
    }
}

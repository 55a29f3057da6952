/*
 * Worker-thread loop that eases the list's pullDistance down to 0 over 31 frames about 10 ms
 * apart. After each frame it sends message 100, so RefreshHandler resizes the header.
 */
package com.zalsabex.buzz.ui;

import android.os.Message;

final class SmoothScrollRunnable implements Runnable {
    private double stepSize;
    final BBBuzzRefreshListView listView;

    public SmoothScrollRunnable(BBBuzzRefreshListView listView, int pullDistance) {
        this.listView = listView;
        // pullDistance / 30 is integer division, so a pull of 95 gives a stepSize of 3.0.
        this.stepSize = Math.ceil(pullDistance / 30);
    }

    @Override
    public final void run() {
        for (int step  = 0; step <= 30; ++step) {
            if (step == 30) {
                this.listView.pullDistance = 0;
            } else {
                final float h = (float)(Math.cos((step * 1.0 / 30.0 + 1.0) * Math.PI) / 2.0) + 0.5F;
                // Each frame subtracts at least 1, so a small pull can go below 0 before the last
                // frame sets it to 0.
                this.listView.pullDistance = this.listView.pullDistance - (int) (this.stepSize * h) - 1;
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // ignore
                }
            }

            Message message = Message.obtain();
            message.what = 100;
            this.listView.handler.sendMessage(message);
        }
    }
}

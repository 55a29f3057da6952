package com.zalsabex.buzz.ui;

import android.os.Message;

/**
 * Runs 71 frames about 10 ms apart, each shrinking dragOffset by an eased fraction of itself. The
 * last frame sets it to 0.
 */
final class ParallaxScrollRunnable implements Runnable {
    final ParallaxListView listView;

    private ParallaxScrollRunnable(ParallaxListView listView) {
        this.listView = listView;
    }

    // The byte argument is ignored.
    ParallaxScrollRunnable(ParallaxListView listView, byte b) {
        this(listView);
    }

    @Override
    public final void run() {
        // For example, with step = 35, h is 0.5, so that frame halves dragOffset.
        for (int step = 0; step <= 70; ++step) {
            if (step == 70) {
                this.listView.dragOffset = 0;
            } else {
                final float h = (float)(Math.cos((step * 1.0 / 70.0 + 1.0) * Math.PI) / 2.0) + 0.5F;
                this.listView.dragOffset = this.listView.dragOffset - (int) (this.listView.dragOffset * h);
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // ignored
                }
            }

            Message message = Message.obtain();
            message.what = 100;
            this.listView.layoutHandler.sendMessage(message);
        }
    }
}

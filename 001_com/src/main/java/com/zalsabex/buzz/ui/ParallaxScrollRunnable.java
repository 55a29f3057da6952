package com.zalsabex.buzz.ui;

import android.os.Message;

/**
 * Runs 71 frames about 10 ms apart, each shrinking the offset the run started from by an eased
 * fraction of itself. The last frame sets it to 0.
 */
final class ParallaxScrollRunnable implements Runnable {
    final ParallaxListView listView;
    private final int startOffset;
    private final int run;

    ParallaxScrollRunnable(ParallaxListView listView, int startOffset, int run) {
        this.listView = listView;
        this.startOffset = startOffset;
        this.run = run;
    }

    @Override
    public final void run() {
        // For example, with step = 35, h is 0.5, so that frame halves the offset.
        int offset = this.startOffset;
        for (int step = 0; step <= 70; ++step) {
            if (step == 70) {
                offset = 0;
            } else {
                final float h = (float)(Math.cos((step * 1.0 / 70.0 + 1.0) * Math.PI) / 2.0) + 0.5F;
                offset = offset - (int) (offset * h);
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // ignored
                }
            }

            Message message = Message.obtain();
            message.what = 100;
            message.arg1 = offset;
            message.arg2 = this.run;
            this.listView.layoutHandler.sendMessage(message);
        }
    }
}

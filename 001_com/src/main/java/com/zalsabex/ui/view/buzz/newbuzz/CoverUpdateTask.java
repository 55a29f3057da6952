/*
 * Serves as the cover loader's success callback: it posts a CoverSuccessRunnable to the main
 * thread, which carries the view and the cover id.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.loop.MainThread;

final class CoverUpdateTask implements Runnable {
    final BTBuzzNewTimeLineView view;
    final long coverId;

    CoverUpdateTask(BTBuzzNewTimeLineView view, long coverId) {
        this.view = view;
        this.coverId = coverId;
    }

    @Override
    public final void run() {
        MainThread.getInstance().post(new CoverSuccessRunnable(this));
    }
}

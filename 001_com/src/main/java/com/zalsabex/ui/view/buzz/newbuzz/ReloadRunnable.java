package com.zalsabex.ui.view.buzz.newbuzz;

/**
 * Reloads the buzz data on the controller when run.
 */
final class ReloadRunnable implements Runnable {
    final BuzzCommentInputController controller;

    ReloadRunnable(BuzzCommentInputController controller) {
        this.controller = controller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.controller.loadBuzzData();
    }
}

/*
 * Wraps the controller's hideCommentInput in a Runnable. Running it calls only that method on the
 * controller given at construction.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

/**
 * Closes the comment panel when run.
 */
final class ReloadRunnable implements Runnable {
    final BuzzCommentInputController controller;

    ReloadRunnable(BuzzCommentInputController controller) {
        this.controller = controller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.controller.hideCommentInput();
    }
}

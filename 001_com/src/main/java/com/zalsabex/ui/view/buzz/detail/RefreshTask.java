/*
 * Runnable that hides the detail view's comment editor when it runs.
 */
package com.zalsabex.ui.view.buzz.detail;

final class RefreshTask implements Runnable {
    final BTBuzzDetailView detailView;

    RefreshTask(BTBuzzDetailView buzzDetailView) {
        detailView = buzzDetailView;
    }

    @Override
    public final void run() {
        detailView.hideCommentEdit();
    }
}

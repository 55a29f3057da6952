/*
 * Wraps the sharing view's showPreview call in a Runnable so it can be posted to run later.
 */
package com.zalsabex.ui.view.buzz.post;

final class DeferredRefreshRunnable implements Runnable {
    final BTBuzzPostContentSharingView sharingView;

    DeferredRefreshRunnable(BTBuzzPostContentSharingView view) {
        sharingView = view;
    }

    @Override
    public final void run() {
        sharingView.showPreview();
    }
}

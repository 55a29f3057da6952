/*
 * Finishes the post activity when the user confirms the close dialog; a cancel answer leaves the
 * screen open and unchanged.
 */
package com.zalsabex.ui.view.buzz.post;

import com.veltenex.ui.control.ConfirmBoxCallback;

final class FinishConfirmListener implements ConfirmBoxCallback {
    final BBBuzzPostView postView;

    FinishConfirmListener(BBBuzzPostView view) {
        postView = view;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean cancel) {
        if (!cancel) {
            postView.finishActivity();
        }
    }
}

/*
 * Popup callback that makes the config view leave the discussion only when the popup reports
 * false; a true result does nothing.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.ui.control.ConfirmBoxCallback;

final class NoReceiveConfirmListener
    implements ConfirmBoxCallback {

    final NoReceiveClickListener clickListener;

    NoReceiveConfirmListener(NoReceiveClickListener listener) {
        clickListener = listener;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean flag) {
        if(!flag)
            clickListener.configView.leaveDiscussion();
    }
}

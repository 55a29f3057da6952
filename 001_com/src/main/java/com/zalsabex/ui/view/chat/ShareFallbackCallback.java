/*
 * Ends the proxy activity through finishCancelled with the arguments 0 and 1 whenever its event
 * fires. The event data is ignored.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.event.Listener;

final class ShareFallbackCallback implements Listener {
    private final BTChatPostProxyActivity activity;

    ShareFallbackCallback(BTChatPostProxyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void fire(Object arg) {
        BTChatPostProxyActivity.finishCancelled(this.activity, 0, 1);
    }
}

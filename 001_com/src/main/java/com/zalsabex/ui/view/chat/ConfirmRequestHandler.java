/*
 * Confirm-box callback for a pending location. The right-hand button casts the stored payload to
 * GeoPoint and sends it; the left-hand button does nothing.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.geo.GeoPoint;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class ConfirmRequestHandler implements ConfirmBoxCallback {
	final BTChatView chatView;
	final Object data;
    ConfirmRequestHandler(BTChatView chatView, Object data) {
        this.chatView = chatView;
        this.data = data;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean isLeft) {
        if (!isLeft) {
            GeoPoint item = (GeoPoint) this.data;
            this.chatView.sendLocation(item);
        }
    }
	
}

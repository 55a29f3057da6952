/*
 * Confirm-box callback for a pending game URL share. The right-hand button sends a share link
 * built from the item's title, caption, thumbnail, URL, service id and game info; the left-hand
 * button does nothing.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.chat.item.GameUrlShareItem;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class ConfirmBuzzLinkHandler implements ConfirmBoxCallback {
	final BTChatView chatView;
	final Object data;
	
    ConfirmBuzzLinkHandler(BTChatView chatView, Object data) {
        this.chatView = chatView;
        this.data = data;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean isLeft) {
        if (!isLeft) {
            GameUrlShareItem item = (GameUrlShareItem) data;
            chatView.sendShareLink(item.getTitle(), item.getCaption(), item.getThumbUrl(), item.getUrl(), item.getServiceId(), item.getGameInfo());
        }
    }	
}

/*
 * Shows the image preview popup, centered on the chat view, for a non-null AppInfoData payload.
 */
package com.zalsabex.ui.view.chat;

import android.view.Gravity;

import com.veltenex.model.AppInfoData;
import com.veltenex.event.Listener;

final class ChatPopupReceiver implements Listener {
    final BTChatView chatView;
    ChatPopupReceiver(BTChatView view) {
        this.chatView = view;
    }
    @Override
    public final void fire(Object param) {
        if(param!=null)
        {
            // Creates the popup on first use, so imagePreviewPopup exists before info is assigned.
            chatView.ensureImagePreview();
            AppInfoData data=(AppInfoData)param;
            chatView.imagePreviewPopup.info=data;
            chatView.imagePreviewPopup.showAtLocation(chatView, Gravity.CENTER, 0, 0);
        }
    }
}

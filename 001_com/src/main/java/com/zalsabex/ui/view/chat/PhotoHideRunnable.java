/*
 * Main-thread step after a custom background is stored: it calls _hideOp on the selector,
 * refreshes its selection and fires the chat settings change event with chatBgChanged.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.core.event.AuthEvents;

final class PhotoHideRunnable implements Runnable {
    final PictureLoadTask parent;
    
    PhotoHideRunnable(PictureLoadTask parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.selectView._hideOp();
        this.parent.selectView.refreshSelection();
        AuthEvents.getInstance().getChatSettingsChanged().fire(BTChatView.chatBgChanged);
    }
    
}

/*
 * Paste listener that ignores its event data and reads the clipboard helper's copied text. The
 * marker "src/external" confirms the pending image, any other text confirms a forward, and null
 * text does nothing.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.media.ClipboardHelper;
import com.veltenex.event.Listener;

final class ExternalSourceHandler implements Listener {

	final BTChatView chatView;
    ExternalSourceHandler(BTChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void fire(Object data) {
        String result = ClipboardHelper.getInstance().getCopiedText();

        if (result != null)
        {
            // If external source
            if (result.equals("src/external"))
            {
                this.chatView.confirmPendingImage();
            }
            else
            {
                this.chatView.confirmForward();
            }
        }   
    }

}

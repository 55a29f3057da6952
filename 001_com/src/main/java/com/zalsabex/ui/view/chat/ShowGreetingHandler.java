/*
 * Opens a greeting-message editor. It hides the send panel, stores a new TextInputCallback on the
 * chat view, and shows an edit-text popup at the top with an empty default. The event data is not
 * used.
 */
package com.zalsabex.ui.view.chat;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.event.Listener;
import com.veltenex.ui.control.EditTextPopup;
import com.veltenex.util.ResourceHelper;

final class ShowGreetingHandler implements Listener {
	final BTChatView chatView;

    ShowGreetingHandler(BTChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void fire(Object data) {
        // sendPanel must be non-null here, because unlike other handlers this one does not check
        // it.
        chatView.sendPanel.setVisibility(View.GONE);

        chatView.textInputCallback = new TextInputCallback(chatView, (byte) 0);

        EditTextPopup popup = new EditTextPopup(chatView.getContext());
        popup.setTitle(ResourceHelper.getString(R.string.label_buddy_greeting_message));
        popup.setDefault("");
        popup.setCallBack(chatView.textInputCallback);
        popup.showAtTop(chatView);    
    }
    
}

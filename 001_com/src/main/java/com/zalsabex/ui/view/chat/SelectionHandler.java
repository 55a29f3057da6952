/*
 * Opens chat selection. A null payload opens the full selection screen, an Integer of 4 opens the
 * discussion-only screen, and any other Integer does nothing.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.event.Listener;
import com.zalsabex.ui.view.chat.selection.BTChatSelectionActivity;

final class SelectionHandler implements Listener {
	final BTChatView chatView;
    SelectionHandler(BTChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void fire(Object data) {
        if (data != null) {
            Integer tab = (Integer) data;
            if (tab.intValue() == 4) {
                BTChatSelectionActivity.startOnlyDiscussion(chatView.getActivity());
            }
        } else {
            BTChatSelectionActivity.start(chatView.getActivity());
        }
    }

}

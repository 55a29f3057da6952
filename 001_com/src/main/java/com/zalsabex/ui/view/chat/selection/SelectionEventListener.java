/*
 * Handles forward-command events by reading the payload as an action string paired with an id and
 * opening the matching screen from the presenter's host activity.
 */
package com.zalsabex.ui.view.chat.selection;

import android.util.Pair;

import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.chat.create.BTChatCreateActivity;
import com.veltenex.event.Listener;

final class SelectionEventListener implements Listener {
    final SelectionPresenter presenter;
    SelectionEventListener(SelectionPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void fire(final Object data) {
        @SuppressWarnings("unchecked")
        Pair<String, Long> pair = (Pair<String, Long>) data;
        // Switching on a null first element throws NullPointerException; unrecognized actions fall
        // to default and do nothing.
        switch (pair.first) {
        case "chat":
        {
            // View Chat
            BTChatActivity.openDiscussionChat(presenter._getHostView().getActivity(), pair.second);
            break;
        }
        
        case "discussion":
        {
            // Unlike "chat", this action starts the discussion chat for a result; "new chat" below
            // ignores the id.
            BTChatActivity.startDiscussionChatForResult(presenter._getHostView().getActivity(), pair.second);
            break;
        }
        
        case "new chat":
        {
            BTChatCreateActivity.startDiscussionsOnly(presenter._getHostView().getActivity());
            break;
        }

        default:
        break;
        }
        
    }
}

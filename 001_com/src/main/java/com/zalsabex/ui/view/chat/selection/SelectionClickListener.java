/*
 * Routes forward-command events from the default selection list. The pair's first element picks
 * the chat kind, and its second, a Long id, goes to the matching chat screen started for result;
 * new chat opens chat creation instead.
 */
package com.zalsabex.ui.view.chat.selection;

import android.util.Pair;

import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.chat.create.BTChatCreateActivity;
import com.veltenex.event.Listener;

final class SelectionClickListener implements Listener
{
    final SelectionController host;
    
    SelectionClickListener(final SelectionController host)
    {
        this.host = host;
    }
    
    @Override
    public final void fire(final Object data)
    {
        final Pair pair = (Pair) data;
        
        // A null key makes the string switch throw NullPointerException; unknown keys fall to
        // default and do nothing.
        switch ((String) pair.first)
        {
            case "chat":
                // For chat, discussion and club the second element must be a Long; an Integer
                // would throw ClassCastException.
                BTChatActivity.startBuddyChatForResult(host._getHostView().getActivity(), ((Long) pair.second).longValue());
                break;
            case "discussion":
                BTChatActivity.startDiscussionChatForResult(host._getHostView().getActivity(), ((Long) pair.second).longValue());
                break;
            case "club":
                BTChatActivity.startClubChatForResult(host._getHostView().getActivity(), ((Long) pair.second).longValue());
                break;
            case "new chat":
                BTChatCreateActivity.startForResult(host._getHostView().getActivity());
                break;
            default:
                break;
        }
    }
}

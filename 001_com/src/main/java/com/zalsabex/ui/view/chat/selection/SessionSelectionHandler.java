/*
 * Selection presenter for the back-to-browser flow. It keeps the parent's list but swaps the
 * forward-command listener for SessionSelectionListener, which stores the ChatSender it creates in
 * chatSender.
 */
package com.zalsabex.ui.view.chat.selection;

import com.zalsabex.ui.view.chat.share.ChatSender;
import com.veltenex.event.Listener;
import com.veltenex.core.event.ChatEvents;

public final class SessionSelectionHandler extends SelectionController
{
    ChatSender chatSender;
    private Listener listener = new SessionSelectionListener(this);
    
    @Override
    protected final void installNotifications()
    {
        // Overriding without calling super means the parent's SelectionClickListener is never
        // registered here.
        ChatEvents.getInstance().getForwardCommand().addListener(listener);
    }
    
    @Override
    protected final void removeNotifications()
    {
        ChatEvents.getInstance().getForwardCommand().removeListener(listener);
    }
}

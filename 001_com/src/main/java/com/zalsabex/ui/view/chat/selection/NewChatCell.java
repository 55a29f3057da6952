/*
 * First cell of the selection list, titled for starting a new chat; it reports the new-chat icon
 * resource as its badge value.
 */
package com.zalsabex.ui.view.chat.selection;

import android.util.Pair;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.selection.cell.BadgeSelectionCell;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.util.ResourceHelper;

final class NewChatCell extends BadgeSelectionCell
{
    final SessionSection host;
    
    NewChatCell(final SessionSection host)
    {
        this.host = host;
    }
    
    @Override
    public final String getTitle()
    {
        return ResourceHelper.getString(R.string.label_new_chat);
    }
    
    @Override
    public final int getBadgeCount()
    {
        return R.drawable.icon_new_chat;
    }
    
    @Override
    public final void onClick()
    {
        // Fires the forward command with key new chat; the 0 is not read for this key by
        // SelectionClickListener or SessionSelectionListener, and whichever listener is registered
        // decides what follows.
        ChatEvents.getInstance().getForwardCommand().fire(new Pair("new chat", 0));
    }
}

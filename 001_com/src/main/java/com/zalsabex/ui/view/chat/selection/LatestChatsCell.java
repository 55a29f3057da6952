/*
 * Header cell that labels the recent-chats part of the selection list; SessionSection adds it
 * second, right after the new-chat cell, in both reset and performFilter.
 */
package com.zalsabex.ui.view.chat.selection;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.selection.cell.IndexSelectionCell;
import com.veltenex.util.ResourceHelper;

final class LatestChatsCell extends IndexSelectionCell
{
    final SessionSection host;
    
    LatestChatsCell(final SessionSection host)
    {
        this.host = host;
    }
    
    @Override
    public final String getLabel()
    {
        return ResourceHelper.getString(R.string.title_latest_chats);
    }
}

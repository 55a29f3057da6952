/*
 * Chat-selection screen that always builds a TransferableShareHandler, whatever the intent holds,
 * so the base class's action checks and its fallback view are never used.
 */
package com.zalsabex.ui.view.chat.selection;

import android.content.Intent;

import com.zalsabex.ui.view.chat.selection.share.ShareHandler;
import com.zalsabex.ui.view.chat.selection.share.TransferableShareHandler;

public class BTClubShare2BuzzActivity extends BTChatSelectionActivity
{
    @Override
    protected final ShareHandler createSelection(final Intent intent)
    {
        return new TransferableShareHandler(intent, this);
    }
}

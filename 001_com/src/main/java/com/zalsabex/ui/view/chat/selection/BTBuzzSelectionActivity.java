/*
 * Chat-selection screen that always builds an ExternalPostToBuzzHandler, whatever the intent
 * holds, so the base class's action checks and its fallback view are never used.
 */
package com.zalsabex.ui.view.chat.selection;

import android.content.Intent;

import com.zalsabex.ui.view.chat.selection.share.ExternalPostToBuzzHandler;
import com.zalsabex.ui.view.chat.selection.share.ShareHandler;

public class BTBuzzSelectionActivity extends BTChatSelectionActivity
{
    @Override
    protected final ShareHandler createSelection(final Intent intent)
    {
        return new ExternalPostToBuzzHandler(intent, this);
    }
}

/*
 * Handles cover clicks on the owning highlight view by firing the open-url UI event with its
 * linkUrl; while linkUrl is null, for example after reuse, a click does nothing.
 */
package com.zalsabex.ui.view.chat.cell.buddy.publicaccount;

import android.view.View;

import com.veltenex.core.event.ChatUiEvents;

final class HighlightClickListener
    implements android.view.View.OnClickListener
{
    final PublicAccountHighlightView owner;

    HighlightClickListener(PublicAccountHighlightView publicAccountHighlightView)
    {
        owner = publicAccountHighlightView;
    }

    @Override
    public final void onClick(View view)
    {
        if (owner.linkUrl != null)
            ChatUiEvents.getInstance().getOpenUrl().fire(owner.linkUrl);
    }
}

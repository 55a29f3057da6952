/*
 * Click handler for one list row: it fires the open-url UI event with the uri of the link captured
 * when the row was built, so each row opens its own link.
 */
package com.zalsabex.ui.view.chat.cell.buddy.publicaccount;

import android.view.View;

import com.veltenex.core.event.ChatUiEvents;

final class HighlightItemClickListener
    implements android.view.View.OnClickListener
{
    final HighlightAdapter adapter;
    final PublicAccountLink item;

    HighlightItemClickListener(HighlightAdapter highlightAdapter, PublicAccountLink publicAccountLink)
    {
        adapter = highlightAdapter;
        item = publicAccountLink;
    }

    @Override
    public final void onClick(View view)
    {
        ChatUiEvents.getInstance().getOpenUrl().fire(item.uri);
    }
}

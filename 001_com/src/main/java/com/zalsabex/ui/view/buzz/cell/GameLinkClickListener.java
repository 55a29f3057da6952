/*
 * Click handler that opens the web view with the url, title and position it captured when
 * constructed.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import com.zalsabex.ui.view.webview.BTWebViewActivity;

final class GameLinkClickListener implements View.OnClickListener
{
    final GameLinkView owner;
    final String url;
    final String title;
    final int position;

    GameLinkClickListener(GameLinkView owner, String url, String title, int position)
    {
        this.owner = owner;
        this.url = url;
        this.title = title;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        // The values are fixed when the listener is created, so a later rebind takes effect only
        // after it installs a new listener.
        BTWebViewActivity.startWithPaid(owner.getContext(), url, title, position);
    }
}

/*
 * Click handler that opens the link in BTWebViewActivity, using the url, title and media type the
 * view holds when the click happens.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import com.zalsabex.ui.view.webview.BTWebViewActivity;

final class WebLinkClickListener
    implements android.view.View.OnClickListener
{

    final WebLinkItemView itemView;

    WebLinkClickListener(WebLinkItemView webLinkItemView)
    {
        itemView = webLinkItemView;
    }

    @Override
    public final void onClick(View view)
    {
        BTWebViewActivity.startWithPaid(itemView.context, itemView.url, itemView.title, itemView.mediaType);
    }
}

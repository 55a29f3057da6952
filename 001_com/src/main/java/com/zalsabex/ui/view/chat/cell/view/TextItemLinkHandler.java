/*
 * Opens links tapped in a text message in the in-app web view, with the loading string as the
 * initial title.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.webview.BTWebViewActivity;
import com.veltenex.ui.control.WebLinkHandler;
import com.veltenex.util.ResourceHelper;

final class TextItemLinkHandler implements WebLinkHandler {
    final BBTextItemUIView view;

    TextItemLinkHandler(BBTextItemUIView view) {
        this.view = view;
    }

    @Override
    public final void onLinkClick(Context context, String uri) {
        // Uses the context passed in rather than the item view's context, and hands over the uri
        // unchanged.
        BTWebViewActivity.startWithUrl(context, uri, ResourceHelper.getString(R.string.hud_loading));
    }
}

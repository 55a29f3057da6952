/*
 * Link callback that opens the clicked URL in the in-app web view activity. It uses the context
 * passed to the callback rather than the item view's context, and passes the loading string as the
 * third argument.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.webview.BTWebViewActivity;
import com.veltenex.ui.control.LinkClickListener;
import com.veltenex.util.ResourceHelper;

final class WebViewOpenCallback implements LinkClickListener {

    final BBDLBaseDailyItemView cell;

    WebViewOpenCallback(final BBDLBaseDailyItemView cell) {
        this.cell = cell;
    }

    @Override
    public final void onLinkClick(final Context context, final String url) {
        BTWebViewActivity.startWithUrl(context, url, ResourceHelper.getString(R.string.hud_loading));
    }

}

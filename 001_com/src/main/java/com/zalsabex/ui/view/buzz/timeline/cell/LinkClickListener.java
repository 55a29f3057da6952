/*
 * Handles taps on links inside a timeline entry's message text by opening the tapped link in the
 * app's web view activity. The hud_loading string is passed along with the URL.
 */
package com.zalsabex.ui.view.buzz.timeline.cell;

import android.content.Context;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.webview.BTWebViewActivity;
import com.veltenex.ui.control.WebLinkHandler;
import com.veltenex.util.ResourceHelper;

final class LinkClickListener implements WebLinkHandler {

    LinkClickListener(BBDLTimeLineBuddyItemHost h) {
        this.host = h;
    }

    final BBDLTimeLineBuddyItemHost host;

    @Override
    public final void onLinkClick(Context context, String link) {
        BTWebViewActivity.startWithUrl(context, link, ResourceHelper.getString(R.string.hud_loading)); 
    }
}

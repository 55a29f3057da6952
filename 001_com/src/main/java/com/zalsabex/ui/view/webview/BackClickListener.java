/*
 * Handles a click on the back control. When the web view has history, it shows the loading HUD,
 * clears the error flag and goes back one page.
 */
package com.zalsabex.ui.view.webview;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.util.ResourceHelper;

final class BackClickListener implements View.OnClickListener {
    final BTWebActionView actionView;

    BackClickListener(final BTWebActionView view) {
        actionView = view;
    }

    @Override
    public final void onClick(View view) {
        // With no history the click does nothing, and no HUD is left showing.
        if (actionView.webView.canGoBack()) {
            actionView._displayOp(ResourceHelper.getString(R.string.hud_loading), true);
            // onReceivedError sets this flag, and onPageFinished passes it to showErrorPage, so
            // clearing it here drops the previous page's error state.
            actionView.navigatingBack = false;
            actionView.webView.goBack();
        }
    }
}

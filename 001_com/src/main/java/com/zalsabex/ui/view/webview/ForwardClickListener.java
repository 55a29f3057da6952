/*
 * Handles a click on the forward control, mirroring BackClickListener. When forward history exists
 * it shows the loading HUD, clears the error flag and goes forward.
 */
package com.zalsabex.ui.view.webview;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.util.ResourceHelper;

final class ForwardClickListener implements View.OnClickListener {
    final BTWebActionView actionView;

    ForwardClickListener(final BTWebActionView view) {
        actionView = view;
    }

    @Override
    public final void onClick(View view) {
        // Without forward history the click does nothing.
        if (actionView.webView.canGoForward()) {
            actionView._displayOp(ResourceHelper.getString(R.string.hud_loading), true);
            actionView.navigatingBack = false;
            actionView.webView.goForward();
        }
    }
}

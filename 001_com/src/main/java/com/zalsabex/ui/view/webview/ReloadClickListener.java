/*
 * Same behavior as RefreshClickListener: it shows the loading HUD, clears the error flag and
 * reloads the page on every click, with no history check.
 */
package com.zalsabex.ui.view.webview;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.util.ResourceHelper;

final class ReloadClickListener implements View.OnClickListener {
    final BTWebActionView actionView;

    ReloadClickListener(final BTWebActionView view) {
        actionView = view;
    }

    @Override
    public final void onClick(View view) {
        actionView._displayOp(ResourceHelper.getString(R.string.hud_loading), true);
        actionView.navigatingBack = false;
        actionView.webView.reload();
    }
}

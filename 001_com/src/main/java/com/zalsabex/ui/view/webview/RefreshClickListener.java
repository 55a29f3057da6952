/*
 * Reloads the current page on click, unconditionally. It shows the loading HUD and clears the
 * error flag first, so the next onPageFinished does not reuse an old error state.
 */
package com.zalsabex.ui.view.webview;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.util.ResourceHelper;

final class RefreshClickListener implements View.OnClickListener {
    final BTWebActionView actionView;

    RefreshClickListener(final BTWebActionView view) {
        actionView = view;
    }

    @Override
    public final void onClick(View view) {
        actionView._displayOp(ResourceHelper.getString(R.string.hud_loading), true);
        actionView.navigatingBack = false;
        actionView.webView.reload();
    }
}

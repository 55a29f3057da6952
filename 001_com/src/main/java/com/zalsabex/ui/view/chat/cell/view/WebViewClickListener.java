/*
 * Opens shared content in the in-app web view with the cell's title text and paid flag, the same
 * way GameUrlClickListener does for game links.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.webview.BTWebViewActivity;

final class WebViewClickListener implements View.OnClickListener {
    final BBContentSharingUIView view;
    final Context context;

    WebViewClickListener(BBContentSharingUIView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public final void onClick(View v) {
        // Nothing starts until the cell has both a url and a title view.
        if (view.url != null && this.view.titleText != null) {
            BTWebViewActivity.startWithPaid(this.context, this.view.url, this.view.titleText.getText().toString(), this.view.paid);
        }
    }
}

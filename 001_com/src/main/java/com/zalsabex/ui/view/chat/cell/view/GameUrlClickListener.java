/*
 * Opens a shared game link in the in-app web view. The page is titled with the cell's current
 * title text and carries the cell's paid flag.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.webview.BTWebViewActivity;

final class GameUrlClickListener implements View.OnClickListener {
    final BBGameUrlSharingUIView view;
    final Context context;

    GameUrlClickListener(BBGameUrlSharingUIView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public final void onClick(View v) {
        // Taps do nothing until both the url and the title view are set, so a partly bound cell
        // starts no activity.
        if (view.url != null && this.view.titleText != null) {
            BTWebViewActivity.startWithPaid(this.context, view.url, this.view.titleText.getText().toString(), view.paid);
        }
    }
}

/*
 * Opens a game message's url with a generic view intent and leaves the choice of app to the
 * system.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class UrlIntentClickListener implements View.OnClickListener {
    final BBGameMessageItemUIView view;
    final String url;

    UrlIntentClickListener(BBGameMessageItemUIView view, String url) {
        this.view = view;
        this.url = url;
    }

    public final void onClick(View v) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.url));
            Context context = this.view.getContext();
            if (context != null) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            ;
        }
    }
}

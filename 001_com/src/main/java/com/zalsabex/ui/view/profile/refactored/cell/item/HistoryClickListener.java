/*
 * Click handler for the history cell that opens a web view page built from the cell's current user
 * id and display name.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.webview.BTWebViewActivity;
import com.veltenex.media.MyUserInfoManager;

import java.util.Locale;

final class HistoryClickListener implements View.OnClickListener
{
    private final HistoryCell owner;
    private final Context context;

    HistoryClickListener(HistoryCell cell, Context ctx)
    {
        owner = cell;
        this.context = ctx;
    }

    @Override
    public final void onClick(View view)
    {
        // A click does nothing while the cell has no user info.
        if (owner.userInfo != null)
        {
            int id = owner.userInfo.getUserId();
            String title = owner.userInfo.getDisplayName();
            String urlFormat = "http://public.messenger.example/broadcast/history/view?serviceid=%d&userid=%d";
            // Locale.US keeps the %d digits ASCII on any device locale. The first placeholder
            // takes the profile user's id, and the second takes the signed-in user's id.
            String url = String.format(Locale.US, urlFormat, id,
                MyUserInfoManager.getInstance().getUserId());
            BTWebViewActivity.startPAProfile(context, url, title, id, true);
        }
    }
}

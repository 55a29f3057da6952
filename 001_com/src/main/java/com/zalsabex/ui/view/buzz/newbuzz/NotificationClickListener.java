/*
 * Click handler for the notification header. It opens BBDLNotificationActivity from the stored
 * context, then clears notificationShown and repopulates the header list so the header shows the
 * cleared state.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalsabex.ui.view.buzz.notification.BBDLNotificationActivity;

final class NotificationClickListener implements View.OnClickListener {

    final BuzzNewsFeedView host;
    final Context context;

    NotificationClickListener(BuzzNewsFeedView host, Context context) {
        this.host = host;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent(context, BBDLNotificationActivity.class);
        context.startActivity(i);
        host.notificationShown = false;
        host.headerList.populateViews();
    }

}

/*
 * Click handler for the action-bar notification item; it has BTBuzzView navigate to
 * BBDLNotificationActivity with no argument.
 */
package com.zalsabex.ui.view.buzz;

import android.view.View;

import com.zalsabex.ui.view.buzz.notification.BBDLNotificationActivity;

final class NotificationClickListener
implements View.OnClickListener
{
	NotificationClickListener(BTBuzzView btBuzzView)
    {
		buzzView = btBuzzView;
    }

	@Override
    public final void onClick(View view)
    {
	    buzzView.navigateTo(BBDLNotificationActivity.class, null);
    }

	final BTBuzzView buzzView;
}

/*
 * Turn-on button of the alerts-off banner. It switches notification, sound and vibration on
 * locally, then sends a change request tagged with a new RequestId. If no matching ack cancels it
 * first, a 3-second timeout reverts the notification setting.
 */
package com.zalsabex.ui.view.recent;

import android.view.View;

import com.veltenex.callsignal.RequestSender;
import com.veltenex.loop.MainThread;
import com.veltenex.media.NotificationPrefs;
import com.veltenex.model.RequestId;

final class EnableNotificationClickListener implements View.OnClickListener
{
	EnableNotificationClickListener(BTRecentChatView chatView)
	{
		this.chatView = chatView;
	}
	
	
	@Override
	public final void onClick(View view)
	{
		RequestId token = new RequestId();
        // Saved on the view so that SaveConfigListener can match the ack. A later click overwrites
        // it, and acks for earlier requests are then ignored.
        chatView.pendingToken = token;
        
        NotificationPrefs pref = NotificationPrefs.getInstance();
        pref._setBoolean("notification",
                true);
        pref._setBoolean("sound", true);
        pref._setBoolean("vibration", true);
        RequestSender.getInstance().changeNotification(true, false, 0, 0, 0,
                token);
        
        // Only one timeout is armed at a time. A repeat click within 3 s sends a new request but
        // keeps the first click's timer.
        if (chatView.notificationTimeoutTask == null)
        {
        	chatView.notificationTimeoutTask =
        		new NotificationTimeoutTask(this.chatView);
            MainThread.getInstance().postDelayed(chatView.notificationTimeoutTask,
                    3000);
        }
	}

	final BTRecentChatView chatView;
}

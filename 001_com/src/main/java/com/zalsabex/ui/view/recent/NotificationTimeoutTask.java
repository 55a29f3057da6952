/*
 * Runs on the main thread 3 seconds after a turn-on request unless a matching ack cancelled it. It
 * shows a no-response toast and turns the notification preference back off. It then clears the
 * view's handle so the next click can arm a new timeout.
 */
package com.zalsabex.ui.view.recent;

import com.zalsabex.app.mm.R;
import com.veltenex.media.NotificationPrefs;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.ResourceHelper;

final class NotificationTimeoutTask implements Runnable
{
	NotificationTimeoutTask(BTRecentChatView chatView)
	{
		this.chatView = chatView;
	}

    @Override
    public final void run()
    {
    	ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.server_no_response));
        NotificationPrefs.getInstance()._setBoolean("notification",
                false);
        this.chatView.notificationTimeoutTask = null;
    }
    
    final BTRecentChatView chatView;
}

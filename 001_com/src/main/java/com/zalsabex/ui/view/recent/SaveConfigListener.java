/*
 * Handles request acks for the chat view, acting only on the ack whose data equals the view's
 * pending notification token. It cancels the 3-second timeout so the setting is not reverted, then
 * shows a saved toast. It rebuilds the banner, which drops the alerts-off banner now that the
 * preference is on, and posts a system-notification-changed event.
 */
package com.zalsabex.ui.view.recent;

import com.zalsabex.app.mm.R;
import com.veltenex.event.Listener;
import com.veltenex.loop.MainThread;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.util.ResourceHelper;

final class SaveConfigListener implements Listener
{
	SaveConfigListener(BTRecentChatView chatView)
	{
		this.chatView = chatView;
	}
	
	@Override
	public final void fire(Object data)
	{
		// pendingToken is not cleared after a match, so a repeated ack with the same id runs these
		// steps again.
		if (chatView.pendingToken != null && chatView.pendingToken.equals(data))
        {
            if (chatView.notificationTimeoutTask != null)
            {
                MainThread.getInstance().cancel(chatView.notificationTimeoutTask);
                chatView.notificationTimeoutTask = null;
            }
            ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.label_configuration_saved));
            chatView.onNetworkStateChanged();
            ChatEvents.getInstance().getSystemNotificationChanged().post(null);
        }
	}
	
	final BTRecentChatView chatView;
}

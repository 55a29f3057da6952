/*
 * Reacts to share-info updates: an event whose Long data equals this list's item id schedules a
 * rebind 200 ms later on the main thread, and other events are ignored.
 */
package com.zalsabex.ui.view.buzz.post.privacy;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.MainThread;

final class ShareInfoListener extends MainThreadSubscriber {

	final PrivacyListHost host;

    ShareInfoListener(PrivacyListHost privacyListHost) {
        host = privacyListHost;
    }
    @Override
    public final void onEvent(BusEvent event) {
		if (event != null 
				&& ((Long)event.data).longValue() == host.view.dailyItemId) {
            MainThread.getInstance().postDelayed(new ShareRefreshTask(this), 200);
        }
    }
}

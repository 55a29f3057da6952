/*
 * Main-thread bus subscriber that turns a NetworkEvent into a toast. On success it puts the
 * delegate's userName into the promote-success string, and on failure it shows a message only for
 * error codes 16 and 13.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.R;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.util.DrawableUtil;

class BTBarUserMenuDelegate$PromoteAdminSubscriber extends MainThreadSubscriber {

    final BTBarUserMenuDelegate delegate;

    @Override
    public void onEvent(BusEvent busEvent) {
        // Null events and events that are not NetworkEvent instances are dropped silently.
        if (busEvent != null) {
            if (!(busEvent instanceof NetworkEvent)) {
                return;
            }
            NetworkEvent networkEvent = (NetworkEvent) busEvent;
            if (!networkEvent.isSuccess()) {
                // Any other failure code shows no toast at all, and because the two checks are
                // separate, a code can match at most one of them.
                if (networkEvent.getErrorCode() == 16) {
                    ToastManager.getInstance().showToastWithLogRes(R.string.label_bar_notification_bar_not_found);
                }
                if (networkEvent.getErrorCode() == 13) {
                    ToastManager.getInstance().showToastWithLogRes(R.string.bt_bar_admin_limit_error);
                }
            } else {
                // userName is read from the delegate when the event arrives, so it reflects the
                // delegate's state at that time.
                String s = DrawableUtil.getString(R.string.bt_bar_promote_admin_successfully, new Object[]{
                        delegate.userName
                });
                ToastManager.getInstance().showToastWithLog(s);
            }
        }
    }

    BTBarUserMenuDelegate$PromoteAdminSubscriber(BTBarUserMenuDelegate menuDelegate) {
        super();
        delegate = menuDelegate;
    }
}

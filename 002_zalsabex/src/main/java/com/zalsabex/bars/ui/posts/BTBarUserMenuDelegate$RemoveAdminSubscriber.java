/*
 * Main-thread bus subscriber that shows the remove-admin result as a toast, with the delegate's
 * userName formatted into the success string; non-NetworkEvent and null events are ignored.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.R;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.util.DrawableUtil;

class BTBarUserMenuDelegate$RemoveAdminSubscriber extends MainThreadSubscriber {

    final BTBarUserMenuDelegate delegate;

    @Override
    public void onEvent(BusEvent busEvent) {
        if (busEvent != null) {
            if (!(busEvent instanceof NetworkEvent)) {
                return;
            }
            NetworkEvent networkEvent = (NetworkEvent) busEvent;
            // Of the failure codes, only 16 produces a toast here, and every other failure stays
            // silent.
            if (!networkEvent.isSuccess()) {
                if (networkEvent.getErrorCode() == 16) {
                    ToastManager.getInstance().showToastWithLogRes(R.string.label_bar_notification_bar_not_found);
                }
            } else {
                // userName is read from the delegate when the event arrives, not when the
                // subscriber is built.
                String s = DrawableUtil.getString(R.string.bt_bar_remove_admin_successfully, new Object[]{
                        delegate.userName
                });
                ToastManager.getInstance().showToastWithLog(s);
            }
        }
    }

    BTBarUserMenuDelegate$RemoveAdminSubscriber(BTBarUserMenuDelegate menuDelegate) {
        super();
        delegate = menuDelegate;
    }
}

/*
 * Handles the reply to a change of the thread's flags. The overlay is hidden first in every case,
 * and a plain failure gets a failure toast.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.veltenex.util.ResourceHelper;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.ui.control.ConfirmDialog;

class BTBarPostsView$ThreadFlagSubscriber extends BTBarEventUISubscriber
{
    final BTBarPostsView outer;

    BTBarPostsView$ThreadFlagSubscriber(final BTBarPostsView postsView, final BTBarSubscriberCommon.OnEventType onEventType) {
        super(onEventType);
        this.outer = postsView;
    }
    
    @Override
    public void onNetworkEvent(final ResponseEvent event) {
        this.outer._hideOp();
        // A reply with result code 4 takes this branch whether or not isSuccess is true, so it
        // never gets the failure toast; any success for which the check below fails ends silently.
        if (event.isSuccess() || event.mResultCode == 4) {
            if (event.data instanceof ObjectId && ((ObjectId)event.data).getThreadId() == this.outer.mThreadInfo.getThreadId() && event.mResultCode == 4) {
                String s;
                // A code-4 reply for this thread whose request id equals mFullStickyRequestId gets
                // the full-sticky limit message, one equal to mStickyRequestId the sticky limit
                // message, and any other, including a null id, the generic alert.
                if (event.mRequestId != null && event.mRequestId.equals(this.outer.mFullStickyRequestId)) {
                    s = ResourceHelper.getString(R.string.bt_bar_max_full_sticky_reached);
                }
                else if (event.mRequestId != null && event.mRequestId.equals(this.outer.mStickyRequestId)) {
                    s = ResourceHelper.getString(R.string.bt_bar_sticky_thread_max_num_reached);
                }
                else {
                    s = ResourceHelper.getString(R.string.alert_error);
                }
                final ConfirmDialog popup = new ConfirmDialog(this.outer.getContext(), s);
                popup.setCancelButtonVisibility(8);
                popup.showAtCenter(this.outer);
            }
            return;
        }
        HudToast.show(R.string.bt_bar_update_thread_flag_failure);
    }
}

/*
 * Handles the request_user_error bus event for the public-account search. It clears the wait
 * indicator, and if a search has been sent it cancels the pending timeout and shows an error
 * toast.
 */
package com.zalsabex.ui.view.buddy.add.publicaccount;

import com.zalsabex.app.mm.R;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.MainThread;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.ResourceHelper;

final class RequestErrorHandler extends MainThreadSubscriber {
    final BTBuddyAddPublicAccountView view;

    RequestErrorHandler(BTBuddyAddPublicAccountView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onEvent(BusEvent event) {
        if (event != null) {
            // The indicator is hidden for any non-null event, even when no search has been made.
            this.view._hideOp();
            if (this.view.requestData != null) {
                if (this.view.timeoutTask != null) {
                    MainThread.getInstance().cancel(this.view.timeoutTask);
                }

                String msg = null;
                // event.data is cast to Integer. Code 1 gives the does-not-exist message with the
                // user-id label filled in, and any other code gives the generic error message.
                switch((Integer)event.data) {
                case 1:
                    msg = String.format(ResourceHelper.getString(R.string.s_does_not_exists),
                            new Object[]{ResourceHelper.getString(R.string.label_user_id)});
                    break;
                default:
                    msg = ResourceHelper.getString(R.string.unspecified_error);
                }

                ToastManager.getInstance().showToast(msg);
            }
        }
    }
}

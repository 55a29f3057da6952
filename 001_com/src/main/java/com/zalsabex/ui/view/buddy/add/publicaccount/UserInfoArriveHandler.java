/*
 * Handles the user_info_arrive bus event for the public-account search and shows the found account
 * at the top of the list.
 */
package com.zalsabex.ui.view.buddy.add.publicaccount;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.MainThread;
import com.veltenex.chat3.UserInfoRequest;

final class UserInfoArriveHandler extends MainThreadSubscriber {
    final BTBuddyAddPublicAccountView view;

    UserInfoArriveHandler(BTBuddyAddPublicAccountView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onEvent(BusEvent event) {
        if (event != null) {
            this.view._hideOp();
            if (this.view.requestData != null) {
                UserInfoRequest callback = (UserInfoRequest)event.data;
                // Replies to other requests still hide the indicator but are otherwise ignored.
                // Only a reply to the current requestData cancels the timeout and passes its
                // result, an Integer user id, to showServiceUser.
                if (callback.equals(this.view.requestData)) {
                    MainThread.getInstance().cancel(this.view.timeoutTask);
                    int userId = ((Integer)callback.getResult()).intValue();
                    this.view.publicAccountList.showServiceUser(userId);
                }

            }
        }
    }
}

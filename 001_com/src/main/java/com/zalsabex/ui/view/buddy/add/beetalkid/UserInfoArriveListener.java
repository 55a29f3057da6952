/*
 * Handles "user_info_arrive" bus events for BTFindByIdView. It hides the wait indicator and, while
 * a search is pending, cancels the timeout. If the reply is for the view's current request, it
 * opens the user's profile with the Search import source.
 */
package com.zalsabex.ui.view.buddy.add.beetalkid;

import Auth.Buddy.C2S.AddBuddyResult;
import Auth.Buddy.C2S.BuddyImportSource;

import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.veltenex.chat3.UserInfoRequest;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.MainLoop;

final class UserInfoArriveListener extends MainThreadSubscriber {

	final BTFindByIdView view;
	
	UserInfoArriveListener(BTFindByIdView view) {
		
		this.view = view;
	}

	@Override
	public final void onEvent(BusEvent event) {

        if (event == null) return;
        this.view._hideOp();
        if (this.view.searchRequest != null) {
        	if (this.view.timeoutTask != null) {
	        	MainLoop.getInstance().removeCallback(this.view.timeoutTask);
	        }
	        // Assumes event data is a UserInfoRequest and its result an Integer user id.
	        UserInfoRequest request = (UserInfoRequest) event.data;
	        // Replies to any other request, such as an earlier search, are ignored once the
	        // timeout has been removed.
	        if (request.equals(this.view.searchRequest)) {
	        	int userId = (Integer) request.getResult();
	            BTUserInfoActivity.launchWithSource(this.view.getContext(), userId,
                    AddBuddyResult.intFromEnum(BuddyImportSource.Search));
	        }
        }
    }
}
